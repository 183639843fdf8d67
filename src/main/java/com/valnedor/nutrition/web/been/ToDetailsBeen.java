package com.valnedor.nutrition.web.been;

/**
 * Message of the web page's "ToDetailsUrl" call: the id of the article to open.
 */
public class ToDetailsBeen {

    private String id;

    public String getId() {
        return id;
    }
}
