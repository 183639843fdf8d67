/*
 * Holds one consultation reply: the question sits in DataBean and each answer in the nested list.
 * Fields are filled only by reflective parsing, since nothing in the class assigns them.
 */
package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of one expert consultation: data holds the question (conditions, createDate, doctorId)
 * and expertReplyVOList the replies.
 */
public class DouctorReplyBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String doctorId;
        /**
         * The question text, kept apart from each reply's content.
         */
        private String conditions;
        /**
         * The question's own date; each reply carries a separate createDate of the same name.
         */
        private String createDate;
        /**
         * Null when the reply has no expertReplyVOList field. Callers that loop over it must check
         * for null first.
         */
        private List<ExpertReplyVOListBean> expertReplyVOList;

        public String getDoctorId() {
            return doctorId;
        }

        public String getConditions() {
            return conditions;
        }

        public String getCreateDate() {
            return createDate;
        }

        public List<ExpertReplyVOListBean> getExpertReplyVOList() {
            return expertReplyVOList;
        }

        /**
         * One reply to the consultation. annexes is a comma-separated list of image URLs.
         */
        public static class ExpertReplyVOListBean {

            private String name;
            private String avatar;
            private String content;
            private String createDate;
            /**
             * Kept as one raw string; splitting it into image URLs is left to the caller.
             */
            private String annexes;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getAnnexes() {
                return annexes;
            }
        }
    }
}
