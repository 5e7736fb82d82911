package app.swing.worker;

import javax.swing.SwingWorker;

/**
 * Stand-in for the outside background worker library's base worker:
 * a plain base over the JDK's {@link SwingWorker}.
 *
 * @param <T> the result type
 * @param <V> the type of intermediate results
 */
public abstract class BackgroundWorker<T, V> extends SwingWorker<T, V> {
}
