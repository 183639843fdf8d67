/*
 * Search results nested as data.list, each entry with an id, a title and a flag that tells which
 * kind of result it is.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 搜索结果：flag 1 课程，其余文章
 */
public class SearchBeen {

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
            private String title;
            /**
             * Any value other than 1 counts as an article, including 0 when the field is missing
             * from the response.
             */
            private int flag;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
