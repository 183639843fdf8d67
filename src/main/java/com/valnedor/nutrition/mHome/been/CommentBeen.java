/*
 * Holds a comment list: code and msg at the top level, and under data a list of comments, each
 * carrying its own list of replies in childrens.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 话题评论列表；收藏、点赞等操作的回应也用它
 */
public class CommentBeen {

    /**
     * code and msg sit beside data rather than inside it, so a reply without a data part still
     * fills them and leaves data null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String username;
            private String headSculpture;
            private String content;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String inTime;
            /**
             * likeStatus and id are ints and read 0 when absent; the list getters return null
             * rather than an empty list when nothing was stored.
             */
            private int likeStatus;
            /**
             * 对这条评论的回复
             */
            private List<ChildrensBean> childrens;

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

            public String getInTime() {
                return inTime;
            }

            public int getLikeStatus() {
                return likeStatus;
            }

            public List<ChildrensBean> getChildrens() {
                return childrens;
            }

            /**
             * A reply carries only id, username, headSculpture and content; unlike ListBean it has
             * no inTime, likeStatus or further childrens.
             */
            public static class ChildrensBean {

                private int id;
                private String username;
                private String headSculpture;
                private String content;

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
            }
        }
    }
}
