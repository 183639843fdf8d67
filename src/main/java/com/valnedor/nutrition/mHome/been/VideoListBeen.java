/*
 * Video list nested as data.list; each ListBean holds id, title, author, thumbnail, date, file
 * address and int collect and like statuses. voice is the only field that can change, a
 * client-side flag that is false for every entry when it is created.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 轮播视频列表，带当前用户的点赞、收藏状态
 */
public class VideoListBeen {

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
            private String author;
            private String thumbnail;
            private String createDate;
            private String fileUrl;
            /**
             * collectStatus and likeStatus have no setters, so this object cannot record a change
             * to them; showing a new value needs a reload.
             */
            private int collectStatus;
            private int likeStatus;
            /**
             * 本地状态：是否有声
             */
            private boolean voice;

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

            public String getCreateDate() {
                return createDate;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public int getCollectStatus() {
                return collectStatus;
            }

            public int getLikeStatus() {
                return likeStatus;
            }

            public boolean isVoice() {
                return voice;
            }

            /**
             * This changes only this entry, so a caller that wants one video with sound at a time
             * must clear the others itself.
             */
            public void setVoice(boolean voice) {
                this.voice = voice;
            }
        }
    }
}
