/*
 * Holds a page of doctors as a top-level list; each entry has an id, name, avatar, job, summary
 * and remark as text, plus two double prices.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 医生分页，条目在顶层的 list 数组里
 */
public class DoctorBeen {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String avatar;
        private String job;
        private String summary;
        private String remark;
        /**
         * Both prices are primitive doubles and read 0.0 when missing; for discountPrice that is
         * the same as having no discount.
         */
        private double price;
        /**
         * 0.0 表示没有优惠
         */
        private double discountPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getJob() {
            return job;
        }

        public String getSummary() {
            return summary;
        }

        public String getRemark() {
            return remark;
        }

        public double getPrice() {
            return price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }
    }
}
