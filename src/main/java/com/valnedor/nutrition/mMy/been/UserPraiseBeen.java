package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the user's likes: data.list holds one entry per liked item.
 */
public class UserPraiseBeen {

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
         * One liked item. type picks the screen it opens and itemType the label it shows; both are
         * 1 course, 2 video, 3 Q&A, 4 article, 5 topic or 6 banner video.
         */
        public static class ListBean {

            private String id;
            private int type;
            private int itemType;
            private String title;
            private String thumbnail;
            private String createDate;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getItemType() {
                return itemType;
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
