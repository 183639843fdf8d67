package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the doctor list: data.list holds one entry per doctor. The prices are kept as the
 * server writes them, since they are only shown; discountPrice may be null.
 */
public class DoctorListBeen {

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

            private String id;
            private String avatar;
            private String name;
            private String summary;
            private String job;
            private String price;
            private String discountPrice;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getSummary() {
                return summary;
            }

            public String getJob() {
                return job;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }
        }
    }
}
