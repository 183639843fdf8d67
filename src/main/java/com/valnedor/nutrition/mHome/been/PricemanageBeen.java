/*
 * Price list nested as data.list, each entry holding just a double price; data or list is null if
 * the response leaves it out.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 产品价格
 */
public class PricemanageBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private double price;

            public double getPrice() {
                return price;
            }
        }
    }
}
