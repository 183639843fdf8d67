package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the message list: data holds the messages.
 */
public class MessageBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message. itemType 0 is a notice, 1 an expert reply (itemId is the consultation) and 4 a
     * link (payload is a path with a query). readState 1 means read.
     */
    public static class DataBean {

        private String id;
        private int itemType;
        private String itemId;
        private String title;
        private String content;
        private String payload;
        private int readState;

        public String getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPayload() {
            return payload;
        }

        public int getReadState() {
            return readState;
        }
    }
}
