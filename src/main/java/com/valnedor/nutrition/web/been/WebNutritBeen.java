package com.valnedor.nutrition.web.been;

/**
 * Message of the web page's "handleToPage" call: flag 1 or 2 opens search, 3 the doctor list.
 */
public class WebNutritBeen {

    private int flag;

    public int getFlag() {
        return flag;
    }
}
