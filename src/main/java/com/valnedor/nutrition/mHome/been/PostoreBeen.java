/*
 * Wraps at most one tester record in data; the DataBean fields are read-only through getters, and
 * the two constructors either leave data empty or wrap a DataBean that the caller already has.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 默认测试人，data 为 null 表示还没有
 */
public class PostoreBeen {

    private DataBean data;

    /**
     * Leaves data null, which is the state that means there is no default tester.
     */
    public PostoreBeen() {
    }

    /** A tester fetched another way (by id), for the screens that show the default one. */
    public PostoreBeen(DataBean data) {
        this.data = data;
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
        /**
         * age is stored as delivered; nothing here derives it from birthday, or checks that the
         * two agree.
         */
        private int age;
        /**
         * bmiValue is a String, so it may be null or hold text that does not parse as a number.
         */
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

        public int getAge() {
            return age;
        }

        public String getBmiValue() {
            return bmiValue;
        }
    }
}
