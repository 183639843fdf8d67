package com.valnedor.nutrition.mMy.been;

/**
 * Reply of the latest nutrition questionnaire of a tester. code 0 means success.
 */
public class MyNutritionBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The four grades are scores; 0 means that part has not been assessed.
     */
    public static class DataBean {

        private String birthday;
        private int ssjgGrade;
        private int ysdyhGrade;
        private int xgjkdGrade;
        private int yysqfGrade;

        public String getBirthday() {
            return birthday;
        }

        public int getSsjgGrade() {
            return ssjgGrade;
        }

        public int getYsdyhGrade() {
            return ysdyhGrade;
        }

        public int getXgjkdGrade() {
            return xgjkdGrade;
        }

        public int getYysqfGrade() {
            return yysqfGrade;
        }
    }
}
