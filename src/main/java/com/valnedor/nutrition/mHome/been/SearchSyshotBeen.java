/*
 * Hot search words: data is a list whose entries each hold a single hotword string.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 热门搜索词
 */
public class SearchSyshotBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String hotword;

        public String getHotword() {
            return hotword;
        }
    }
}
