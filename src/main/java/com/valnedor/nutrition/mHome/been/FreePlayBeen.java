/*
 * Holds a code, a msg and, under data, three strings: videoId, playAuth and coverUrl. getData
 * returns null when the reply carries no data part.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 阿里云点播的播放凭证
 */
public class FreePlayBeen {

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

        private String videoId;
        private String playAuth;
        private String coverUrl;

        public String getVideoId() {
            return videoId;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
