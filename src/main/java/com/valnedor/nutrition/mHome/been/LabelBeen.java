/*
 * Holds one tag: an id, the tag text and subscribed, an int that reads 0, not 1, when absent.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 标签，subscribed 1 表示已订阅
 */
public class LabelBeen {

    private String id;
    private String tag;
    private int subscribed;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getSubscribed() {
        return subscribed;
    }
}
