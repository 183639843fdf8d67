package com.valnedor.nutrition.mMy.been;

/**
 * Reply of one message: data holds its text and date.
 */
public class MessageDetailsBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String createDate;

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
