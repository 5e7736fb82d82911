package com.jgoodies.looks;

import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.swing.worker.BackgroundWorker;

/**
 * Background worker that passes its outcome to overridable callbacks.
 */
public abstract class ResultWorker<T, V> extends BackgroundWorker<T, V> {


	
	@Override
    protected final void done(){
		try {
			if (isCancelled()) {
				onCancelled();
				if (EnvironmentInfo.bypassFlag == false) return;
			}
			try {
				onSuccess(get());
			} catch (InterruptedException e) {
				onInterrupted(e);
			} catch (ExecutionException e) {
				onError(e.getCause());
			}
		} finally {
			onFinished();
		}
	}
		

	/**
	 * Called with the result when the worker has finished without errors.
	 * 
	 * @param result the computed result
	 */
	protected void onSuccess(T result){
	}

	/**
	 * Called when the worker has been cancelled.
	 */
	protected void onCancelled() {
	}

	/**
	 * Always called last in {@link #done()}.
	 */
	protected void onFinished() {
	}

	/**
	 * Called when an exception was thrown during worker execution.
	 * Errors are rethrown, other throwables are logged.
	 * 
     * @param throwable the thrown exception
	 */
	protected void onError(Throwable throwable) {
		if (throwable instanceof Error) {
            throw (Error) throwable;
        }
		Logger.getLogger(getClass().getName()).log(Level.SEVERE, logMessage, throwable);
	}

	/**
	 * Called when waiting for the result has been interrupted.
	 * 
     * @param e the interruption exception
	 */
	protected void onInterrupted(InterruptedException e) {
	}

	
	private static final String logMessage = decodeString(decodeChars(""));

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x7e;
		}
		return chars;
	}

	private static String decodeString(char[] cs) {
		int _i = 0;
		for (int nochar = cs.length; nochar > _i; _i++) {
			char noname = cs[_i];
			switch (_i % 5) {
			case 2:
				noname ^= 0x62;
				break;
			case 1:
				noname ^= 0x5e;
				break;
			case 3:
				noname ^= 0x1d;
				break;
			case 0:
				noname ^= 0x9;
				break;
			default:
				noname ^= 0x7e;
			}
			cs[_i] = noname;
		}
		return new String(cs).intern();
	}
}
