/*
 * Vision records nested as data.list after an int code; each entry holds the left- and right-eye
 * values under the Cs and Is suffixes, plus its creation date, all as Strings.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 测试人最近的视力记录
 */
public class VisionPageBeen {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The eye values are Strings, so comparing or charting them needs parsing, and a field
             * missing from the response comes through as null.
             */
            private String leftEyeVisionCs;
            private String leftEyeVisionIs;
            private String rightEyeVisionCs;
            private String rightEyeVisionIs;
            private String createDate;

            public String getLeftEyeVisionCs() {
                return leftEyeVisionCs;
            }

            public String getLeftEyeVisionIs() {
                return leftEyeVisionIs;
            }

            public String getRightEyeVisionCs() {
                return rightEyeVisionCs;
            }

            public String getRightEyeVisionIs() {
                return rightEyeVisionIs;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
