/*
 * Wraps the remaining count under data.availableNumber, an int that reads 0 when it was never set.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 免费视力测评的剩余次数
 */
public class AvailableBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int availableNumber;

        public int getAvailableNumber() {
            return availableNumber;
        }
    }
}
