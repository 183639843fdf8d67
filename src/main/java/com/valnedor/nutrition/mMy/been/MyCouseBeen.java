/*
 * Holds a course-list reply, nested as reply, data, list and course entries. No field is set in
 * code, so values come only from reflective parsing.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of a course list: data.list holds one entry per course. price is only shown.
 */
public class MyCouseBeen {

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
            private String typeName;
            private String thumbnail;
            /**
             * Kept as a string, so no rounding or number parsing happens here.
             */
            private String price;
            /**
             * An int, so a reply that leaves episode out reads as 0 rather than null.
             */
            private int episode;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getPrice() {
                return price;
            }

            public int getEpisode() {
                return episode;
            }
        }
    }
}
