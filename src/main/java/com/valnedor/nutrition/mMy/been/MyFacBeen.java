package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the article page: data.list holds one entry per article. modelId is the id used by the
 * share page; image is a path relative to the media host; utime is "yyyy-MM-dd HH:mm:ss".
 */
public class MyFacBeen {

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
            private String modelId;
            private String author;
            private String title;
            private String description;
            private String content;
            private String utime;
            private String image;

            public String getId() {
                return id;
            }

            public String getModelId() {
                return modelId;
            }

            public String getAuthor() {
                return author;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getContent() {
                return content;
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
