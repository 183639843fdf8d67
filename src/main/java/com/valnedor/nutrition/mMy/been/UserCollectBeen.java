package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the favourites and of the reading history: data.list holds one entry per item.
 */
public class UserCollectBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One item. type is 1 course, 2 video, 3 Q&A, 4 article, 5 topic or 6 banner video.
         */
        public static class ListBean {

            private String id;
            private int type;
            private String title;
            private String thumbnail;
            private String createDate;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
