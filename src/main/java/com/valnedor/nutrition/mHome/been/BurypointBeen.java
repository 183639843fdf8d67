/*
 * Records one page view: page name, user, phone model and a platform number, set only in the
 * constructor and with no setters.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 页面埋点
 */
public class BurypointBeen {

    private String pageName;
    private String userId;
    private String phoneModel;
    private int platform;

    public BurypointBeen(String pageName, String userId, String phoneModel, int platform) {
        this.pageName = pageName;
        this.userId = userId;
        this.phoneModel = phoneModel;
        this.platform = platform;
    }
}
