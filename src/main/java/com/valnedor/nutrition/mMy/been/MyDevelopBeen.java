/*
 * Holds the latest growth test of a tester as plain fields read through getters. No field is set
 * in code, so each value comes only from reflective parsing.
 */
package com.valnedor.nutrition.mMy.been;

/**
 * Reply of the latest growth test of a tester. code 0 means success.
 */
public class MyDevelopBeen {

    /**
     * An int, so a reply without a code field also reads as 0, the success value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * testInfo is null when the tester has no growth test yet.
     */
    public static class DataBean {

        /**
         * Callers must check this for null before reading height, weight or age.
         */
        private TestInfoBean testInfo;
        private BmiAnalysisBean bmiAnalysis;

        public TestInfoBean getTestInfo() {
            return testInfo;
        }

        public BmiAnalysisBean getBmiAnalysis() {
            return bmiAnalysis;
        }

        public static class TestInfoBean {

            /**
             * Height and weight stay strings, while age is a double. A missing age therefore reads
             * as 0.0.
             */
            private String height;
            private String weight;
            private double age;
            private String createDate;

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public double getAge() {
                return age;
            }

            public String getCreateDate() {
                return createDate;
            }
        }

        public static class BmiAnalysisBean {

            /**
             * A string, so the value is shown exactly as the server formats it.
             */
            private String bmiValue;

            public String getBmiValue() {
                return bmiValue;
            }
        }
    }
}
