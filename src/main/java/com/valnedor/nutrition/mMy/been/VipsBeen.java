package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the user's membership.
 */
public class VipsBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * vip 0 means no membership. dueTime is "yyyy-MM-dd HH:mm:ss". userComboSurplusList holds the
     * uses left this month, one entry per assessment in a fixed order.
     */
    public static class DataBean {

        private int vip;
        private String dueTime;
        private List<UserComboSurplusListBean> userComboSurplusList;

        public int getVip() {
            return vip;
        }

        public String getDueTime() {
            return dueTime;
        }

        public List<UserComboSurplusListBean> getUserComboSurplusList() {
            return userComboSurplusList;
        }

        public static class UserComboSurplusListBean {

            private int itemValue;

            public int getItemValue() {
                return itemValue;
            }
        }
    }
}
