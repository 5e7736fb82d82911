package com.jgoodies.bookfinder.model;

import com.jgoodies.bookfinder.search.AuthorQuery;
import com.jgoodies.bookfinder.search.TitleQuery;

/**
 * Implements the search operations and holds the search data (keywords, author).
 */
public final class SearchModel extends com.jgoodies.b.b.i {

    private final MainModel mainModel;
    private String author;
    private String keywords;


    /**
     * Constructs a SearchModel that runs its queries
     * via the specified main model.
     */
    SearchModel(MainModel mainModel) {
        this.mainModel = mainModel;
        this.author = "";
        this.keywords = "";
    }

    public String getAuthor() {
        return author;
    }


    public void setAuthor(String newAuthor) {
        newAuthor = newAuthor.trim();
        String oldAuthor = getAuthor();
        author = newAuthor;
        a(strings[1], oldAuthor, newAuthor);
    }


    public String getKeywords() {
        return keywords;
    }


    public void setKeywords(String newKeywords) {
        newKeywords = newKeywords.trim();
        String oldKeywords = getKeywords();
        keywords = newKeywords;
        a(strings[0], oldKeywords, newKeywords);
    }


    // Action Methods *********************************************************

    /**
     * Creates a new TitleQuery for the keywords entered by the user
     * and sends it to the associated MainModel. Does nothing if
     * the keywords field is blank.
     *
     * @see MainModel#runQuery(SearchQuery)
     * @see TitleQuery
     */
    @com.jgoodies.application.core.ActionMethod
    public void findByKeywords() {
        if (keywords.length() == 0) {
            return;
        }
        mainModel.runQuery(new TitleQuery(
                mainModel.getWebService(),
                keywords.toUpperCase()));
    }


    /**
     * Creates a new AuthorQuery for the author entered by the user
     * and sends it to the associated MainModel. Does nothing if
     * the author field is blank.
     *
     * @see MainModel#runQuery(SearchQuery)
     * @see AuthorQuery
     */
    @com.jgoodies.application.core.ActionMethod
    public void findByAuthor() {
        if (author.length() == 0) {
            return;
        }
        mainModel.runQuery(new AuthorQuery(
                mainModel.getWebService(),
                author.toUpperCase()));
    }
    private static final String[] strings = {decodeString(decodeChars("")), decodeString(decodeChars(""))};
    
	/**
	 * 解码字符
	 */
	private static char[] decodeChars(String encodedString) {
		char[] chars = encodedString.toCharArray();

		// 如果太短, 无法支持掩盖, 使用(新)缺省掩盖
		if (chars.length == 1) {
			chars[0] ^= 0x75;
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
				d = 0x0F;
				break;
			case 1:
				d = 0x6B;
				break;
			case 2:
				d = 0x58;
				break;
			case 3:
				d = 0x28;
				break;
			default:
				d = 0x75;
				break;
			}
			// 对每个字节异或上相应的掩码
			chars[i] ^= d;
		}

		return new String(chars).intern();
	}    

}
