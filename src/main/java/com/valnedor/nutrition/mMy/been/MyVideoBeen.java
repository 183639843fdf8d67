/*
 * Holds the user's video list, nested as reply, data, list and video entries. No field is set in
 * code, so values come only from reflective parsing.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the user's videos: data.list holds one entry per video.
 */
public class MyVideoBeen {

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
            /**
             * A name kept apart from the video's title; it is a separate field.
             */
            private String name;
            private String thumbnail;
            /**
             * An int, so a missing episode count reads as 0, not null.
             */
            private int episode;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getEpisode() {
                return episode;
            }
        }
    }
}
