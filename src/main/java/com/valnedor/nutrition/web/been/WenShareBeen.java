package com.valnedor.nutrition.web.been;

/**
 * Message of the web page's "ShareArticle" call: the article to share.
 */
public class WenShareBeen {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
