/*
 * Holds one course under data: text fields, playNumber and collectStatus ints, and three lists.
 * These are correspondingVideo entries with a synopsis each, forPeoples strings, and videoList
 * entries with an id, title and thumbnail each.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailsBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String here, as is each VideoListBean id, so ids are compared as text rather
         * than as numbers.
         */
        private String id;
        private String title;
        private String author;
        private String thumbnail;
        /**
         * 如 "0.00"
         */
        private String price;
        /**
         * 无优惠时为 null
         */
        private String preferentialPrice;
        /**
         * playNumber and collectStatus are primitive ints and read 0 when missing, unlike the
         * String fields, which read null.
         */
        private String synopsis;
        private int playNumber;
        private int collectStatus;
        private List<CorrespondingVideoBean> correspondingVideo;
        private List<String> forPeoples;
        private List<VideoListBean> videoList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public String getPreferentialPrice() {
            return preferentialPrice;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public int getPlayNumber() {
            return playNumber;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        /**
         * None of the three list getters turns a null into an empty list, so a course sent without
         * videos returns null from getVideoList.
         */
        public List<CorrespondingVideoBean> getCorrespondingVideo() {
            return correspondingVideo;
        }

        public List<String> getForPeoples() {
            return forPeoples;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * A corresponding video carries only a synopsis, with no id or title, unlike the
         * VideoListBean entries.
         */
        public static class CorrespondingVideoBean {

            private String synopsis;

            public String getSynopsis() {
                return synopsis;
            }
        }

        public static class VideoListBean {

            private String id;
            private String title;
            private String thumbnail;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
