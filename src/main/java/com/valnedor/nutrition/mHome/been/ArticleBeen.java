/*
 * Holds the articles nested as data.list, each with a title, a description, an update time string
 * and an image path. Nothing here fills or checks the fields, so getData and getList return them
 * as stored, which may be null.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 订阅标签下的文章
 */
public class ArticleBeen {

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

            private String title;
            private String description;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String updatetime;
            /**
             * 相对路径，显示时加上图片域名
             */
            private String image;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
