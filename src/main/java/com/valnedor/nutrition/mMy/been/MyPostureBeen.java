package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the latest posture test of a tester: data.list holds one finding per problem. code 0
 * means success.
 */
public class MyPostureBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One finding. result is "轻度", "中度" or "重度".
         */
        public static class ListBean {

            private String problem;
            private String risk;
            private String proposal;
            private String contrast;
            private String result;
            private String createDate;

            public String getProblem() {
                return problem;
            }

            public String getRisk() {
                return risk;
            }

            public String getProposal() {
                return proposal;
            }

            public String getContrast() {
                return contrast;
            }

            public String getResult() {
                return result;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
