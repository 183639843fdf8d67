package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the article page: data.list holds one entry per article. image is a path relative to
 * the media host; utime is "yyyy-MM-dd HH:mm:ss".
 */
public class FacmsBeen {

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
            private String title;
            private String description;
            private String utime;
            private String image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getUtime() {
                return utime;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
