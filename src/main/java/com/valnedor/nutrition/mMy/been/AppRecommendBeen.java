/*
 * Plain holder for a recommended-apps reply, nested as reply, data, list and app entries. No
 * constructor or setter assigns any field, so values arrive only through reflective JSON parsing,
 * and getters hand them back unchanged.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the recommended-apps list: data.list holds one entry per app.
 * recommendPicture is a comma-separated list of picture URLs.
 */
public class AppRecommendBeen {

    /**
     * Null when the reply has no data object, so reading getData().getList() has to check both
     * levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String appName;
            private String appTitle;
            private String appDescribe;
            private String iconPath;
            /**
             * Kept as one raw string; it is never split here.
             */
            private String recommendPicture;
            private String downloadAddress;

            public String getId() {
                return id;
            }

            public String getAppName() {
                return appName;
            }

            public String getAppTitle() {
                return appTitle;
            }

            public String getAppDescribe() {
                return appDescribe;
            }

            public String getIconPath() {
                return iconPath;
            }

            public String getRecommendPicture() {
                return recommendPicture;
            }

            public String getDownloadAddress() {
                return downloadAddress;
            }
        }
    }
}
