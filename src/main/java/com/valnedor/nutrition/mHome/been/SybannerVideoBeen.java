/*
 * The outer class declares no fields; only the nested DataBean exists, holding a video's title,
 * description and cover, all read-only.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 轮播视频
 */
public class SybannerVideoBeen {


    public static class DataBean {

        private String title;
        private String description;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCover() {
            return cover;
        }
    }
}
