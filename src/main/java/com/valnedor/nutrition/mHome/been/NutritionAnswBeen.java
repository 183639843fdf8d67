/*
 * Questionnaire questions: data holds one DataBean per question, with its group, text, sort key,
 * single- or multi-choice type and a list of OptListBean options. The only field that can change
 * is each option's checked flag, which is client-side state set through setChecked. Every other
 * field has a getter but no setter.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 营养问卷的题目
 */
public class NutritionAnswBeen {

    /**
     * Stays null if the response has no data, since there is no initializer or setter; check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ruleId;
        private String itemGroup;
        private String itemName;
        /**
         * itemSort is only carried here; nothing in this class orders data by it, so the list
         * keeps the order it arrived in.
         */
        private int itemSort;
        /**
         * 1 多选，2 单选
         */
        private int itemType;
        /**
         * getOptList returns this same list, not a copy, so a checked flag set through it is seen
         * by every holder of this DataBean.
         */
        private List<OptListBean> optList;

        public String getRuleId() {
            return ruleId;
        }

        public String getItemGroup() {
            return itemGroup;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemSort() {
            return itemSort;
        }

        public int getItemType() {
            return itemType;
        }

        public List<OptListBean> getOptList() {
            return optList;
        }

        public static class OptListBean {

            private String id;
            /**
             * 列表题显示的选项文字
             */
            private String itemOptiont;
            /**
             * 宫格题显示的选项文字
             */
            private String optiont;
            /**
             * The value, fraction and result fields are all Strings, so a caller that needs
             * numbers must parse them and handle null or non-numeric text.
             */
            private String itemOptiontValue;
            private String itemOptiontFraction;
            private String itemOptiontResult;
            private String resultValue;
            private String resultLevel;
            private String picture;
            private String option_tip;
            /**
             * 本地状态：是否选中
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getItemOptiont() {
                return itemOptiont;
            }

            public String getOptiont() {
                return optiont;
            }

            public String getItemOptiontValue() {
                return itemOptiontValue;
            }

            public String getItemOptiontFraction() {
                return itemOptiontFraction;
            }

            public String getItemOptiontResult() {
                return itemOptiontResult;
            }

            public String getResultValue() {
                return resultValue;
            }

            public String getResultLevel() {
                return resultLevel;
            }

            public String getPicture() {
                return picture;
            }

            public String getOption_tip() {
                return option_tip;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * This changes only this option; nothing here clears the other options of a
             * single-choice question, so the caller must keep that rule itself.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
