/*
 * One topic in detail: msg plus a DataBean that adds userId and collectStatus to the fields of a
 * list entry. There are no setters, so a change to likes or collects cannot be stored in this
 * object and needs a reload or state kept elsewhere.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 话题详情；发布话题的回应也用它
 */
public class SquareDetailsBeen {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String userId;
        private String username;
        private String headSculpture;
        private String content;
        /**
         * imgs is the raw String from the response; splitting it into separate addresses is left
         * to callers.
         */
        private String imgs;
        private int view;
        private int likeCount;
        private int likeStatus;
        /**
         * collectStatus is an int whose codes are not defined in this class.
         */
        private int collectStatus;
        private int commentCount;
        private String inTime;
        private String modifyTime;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getHeadSculpture() {
            return headSculpture;
        }

        public String getContent() {
            return content;
        }

        public String getImgs() {
            return imgs;
        }

        public int getView() {
            return view;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getInTime() {
            return inTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }
    }
}
