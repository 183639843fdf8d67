/*
 * Paged square topics: an int code, then data with a total count and the ListBean entries of this
 * page. Each entry carries its author, text, image list, view, like and comment counts, the newest
 * comment and two time strings. likeCount and likeStatus have setters, so a like or unlike can be
 * shown by editing the entry in place. textcount is client-side state for whether the text is
 * expanded.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 广场话题列表；点赞、取消点赞的回应也用它
 */
public class SquareBeen {

    /**
     * An int, so a code missing from the response reads as 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total arrives with the response and is separate from list.size(); nothing here keeps the
         * two in step.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String username;
            private String headSculpture;
            private String content;
            /**
             * 图片地址，逗号分隔
             */
            private String imgs;
            private int view;
            private int likeCount;
            /**
             * likeCount and likeStatus are separate fields, so a caller that toggles a like must
             * update both through their setters to keep them consistent.
             */
            private int likeStatus;
            private int commentCount;
            /**
             * 最新一条评论的作者
             */
            private String commentator;
            private String commentContent;
            /**
             * inTime is a plain String, and nothing here checks its format.
             */
            private String inTime;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String modifyTime;
            /**
             * 本地状态：正文是否展开
             */
            private boolean textcount;

            public int getId() {
                return id;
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

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getLikeStatus() {
                return likeStatus;
            }

            public void setLikeStatus(int likeStatus) {
                this.likeStatus = likeStatus;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getCommentator() {
                return commentator;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getInTime() {
                return inTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public boolean isTextcount() {
                return textcount;
            }

            /**
             * Client-side state only; it is false for every entry when the entry is created, so
             * each topic starts not expanded.
             */
            public void setTextcount(boolean textcount) {
                this.textcount = textcount;
            }
        }
    }
}
