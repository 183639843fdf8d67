/*
 * Questionnaire groups: each DataBean holds a group's name, code, texts, icon, price and optional
 * discounted price, all readable through getters and none settable.
 */
package com.valnedor.nutrition.mHome.been;

import java.math.BigDecimal;
import java.util.List;

/**
 * 营养问卷分组
 */
public class NutritionBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String groupName;
        private String groupCode;
        private String describe;
        private String remark;
        private String icon;
        /**
         * BigDecimal keeps the exact decimal amount; compare prices with compareTo, because equals
         * also compares scale, so 2.0 and 2.00 are not equal under it.
         */
        private BigDecimal price;
        /**
         * 无优惠时为 null
         */
        private BigDecimal preferentialPrice;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getDescribe() {
            return describe;
        }

        public String getRemark() {
            return remark;
        }

        public String getIcon() {
            return icon;
        }

        public BigDecimal getPrice() {
            return price;
        }

        /**
         * This can return null (see the field), so check it before calling any BigDecimal method
         * on it.
         */
        public BigDecimal getPreferentialPrice() {
            return preferentialPrice;
        }
    }
}
