package com.jgoodies.bookfinder.model;

import com.jgoodies.binding.list.ArrayListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ListModel;

/**
 * Holds the books found by a search, the filtered books, and a message.
 */
public final class SearchResultModel extends com.jgoodies.b.b.i {

    private final MainModel mainModel;
    private String message = "";
    private List books = Collections.EMPTY_LIST;
    private final com.jgoodies.binding.list.ObservableList filteredBooks;


    /**
     * Constructs a SearchResultModel for the specified main model.
     */
    SearchResultModel(MainModel mainModel) {
        this.mainModel = mainModel;
        this.filteredBooks = new ArrayListModel();
    }


    /**
     * Updates the filtered books whenever the books or the filter change.
     */
    void listenToFilter() {
        TableFilterListener listener = new TableFilterListener(this);
        addPropertyChangeListener(strings[1], listener);
        mainModel.getFilter().addPropertyChangeListener(listener);
    }


    // Accessing the collected Books ******************************************

    private List getBooks() {
        return books;
    }


    /**
     * Sets the new list of books and fires a property change.
     *
     * @param newBooks the list of books to be set
     */
    void setBooks(List newBooks) {
        List oldBooks = getBooks();
        books = newBooks;
        a(strings[1], oldBooks, newBooks);
    }


    /**
     * Returns the number of books retrieved from the web service.
     * The total count.
     *
     * @return the number of books retrieved from the web service.
     */
    public int getBooksCount() {
        return getBooks().size();
    }


    public boolean hasBooks() {
        return getBooksCount() > 0;
    }


    // Accessing the filtered Books *******************************************

    /**
     * Returns the number of filtered books.
     * The filtered count.
     *
     * @return the number of filtered books.
     */
    public int getFilteredBooksCount() {
        return filteredBooks.getSize();
    }


    /**
     * Returns the ListModel of the filtered books.
     *
     * @return the ListModel of the filtered books.
     */
    public ListModel getFilteredBooks() {
        return filteredBooks;
    }


    // Accessing the current Message ******************************************

    public String getMessage() {
        return message;
    }


    /**
     * Sets the new message and fires a property change.
     *
     * @param newMessage the new message to be set
     */
    void setMessage(String newMessage) {
        String oldMessage = getMessage();
        message = newMessage;
        a(strings[2], oldMessage, newMessage);
    }


    public boolean hasMessage() {
        return !message.equals("");
    }


    /**
     * Clears the message and the list of books.
     */
    void clearResults() {
        setMessage("");
        setBooks(Collections.EMPTY_LIST);
    }


    /**
     * Sets the new list of filtered Book objects
     * and fires a property change.
     *
     * @param newFiltered the new list of filtered Book objects
     */
    private void replaceFilteredBooks(List newFiltered) {
        List oldFiltered = new ArrayList(filteredBooks);
        filteredBooks.clear();
        filteredBooks.addAll(newFiltered);
        a(strings[0], oldFiltered, newFiltered);
    }


    // Access for BooksFilterListener *****************************************

    static List accessBooks(SearchResultModel model) {
        return model.getBooks();
    }


    static MainModel accessMainModel(SearchResultModel model) {
        return model.mainModel;
    }


    static void accessReplaceFilteredBooks(SearchResultModel model, List newFiltered) {
        model.replaceFilteredBooks(newFiltered);
    }
    
	private static final String[] strings = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};
    
	/**
	 * 解码字符
	 */
	private static char[] decodeChars(String encodedString) {
		char[] chars = encodedString.toCharArray();

		// 如果太短, 无法支持掩盖, 使用(新)缺省掩盖
		if (chars.length == 1) {
			chars[0] ^= 0x5C;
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
				d = 0x5A;
				break;
			case 1:
				d = 0x49;
				break;
			case 2:
				d = 0x44;
				break;
			case 3:
				d = 0x54;
				break;
			default:
				d = 0x5C;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}    
}
