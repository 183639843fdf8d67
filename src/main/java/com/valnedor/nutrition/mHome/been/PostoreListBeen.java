/*
 * Testers of the current user, one DataBean each with name, sex, age, height, weight and a default
 * flag; isDefault is the only field with a setter.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 当前用户的测试人列表
 */
public class PostoreListBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String memberName;
        private int memberSex;
        private int age;
        private int height;
        private int weight;
        /**
         * 1 默认
         */
        private int isDefault;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getMemberSex() {
            return memberSex;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public int getIsDefault() {
            return isDefault;
        }

        /**
         * This changes only this entry; marking one tester as default does not reset the others,
         * so a caller that wants a single default must clear the rest itself.
         */
        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
