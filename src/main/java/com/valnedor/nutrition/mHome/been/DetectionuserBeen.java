package com.valnedor.nutrition.mHome.been;

/**
 * 按 id 取的测试人
 */
public class DetectionuserBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /** The same tester as the default one (PostoreBeen), with its medical history. */
    public static class DataBean extends PostoreBeen.DataBean {

        private String medicalHistory;

        public String getMedicalHistory() {
            return medicalHistory;
        }
    }
}
