/*
 * Enables or disables one action of a DetailsModel whenever its book holder changes. The action is
 * on exactly when the holder value is non-null, and that value is read from the holder itself
 * rather than from the event. DetailsModel creates the listener through the package constructor,
 * which ignores its tag argument, so passing null works.
 */
package com.jgoodies.bookfinder.model;

import com.jgoodies.application.core.Application;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to changes of the BookHolder and enables or disables
 * an action of the details model accordingly.
 */
final class BookHolderListener implements PropertyChangeListener {

    final DetailsModel detailsModel;


    private BookHolderListener(DetailsModel detailsModel) {
        this.detailsModel = detailsModel;
    }


    public void propertyChange(PropertyChangeEvent evt) {
        Object holderValue = detailsModel.getBookHolder().getValue();
        Application.getAction(detailsModel, strings).setEnabled(holderValue != null);
    }

    BookHolderListener(DetailsModel detailsModel, ConstructorAccessTag tag) {
        this(detailsModel);
    }
    
	private static final String strings;
	
	static {
		// The action key is decoded once in this static initializer, with masks cycling by
		// position modulo five.
		String decodeString = decodeString(decodeChars(""));
		
		strings = decodeString;
	}    

	/**
	 * 解码字符
	 */
	private static char[] decodeChars(String encodedString) {
		char[] chars = encodedString.toCharArray();

		// 如果太短, 无法支持掩盖, 使用(新)缺省掩盖
		if (chars.length == 1) {
			chars[0] ^= 0x6C;
		}

		return chars; // 无需额外分配
	}

	/**
	 * 解码字符串
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, l = chars.length ; i < l ; i++) {
			int d;
			switch (i % 5) {
			case 0:
				d = 0x2C;
				break;
			case 1:
				d = 0x07;
				break;
			case 2:
				d = 0x24;
				break;
			case 3:
				d = 0x0D;
				break;
			default:
				d = 0x6C;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}    
    
}
