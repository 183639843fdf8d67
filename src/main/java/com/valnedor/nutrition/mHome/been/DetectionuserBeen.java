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

    public static class DataBean {

        private String id;
        private String memberName;
        /**
         * 1 男，2 女
         */
        private int memberSex;
        /**
         * yyyy-MM-dd
         */
        private String birthday;
        private int height;
        private int weight;
        private String medicalHistory;
        private String bmiValue;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getMemberSex() {
            return memberSex;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public String getBmiValue() {
            return bmiValue;
        }
    }
}
