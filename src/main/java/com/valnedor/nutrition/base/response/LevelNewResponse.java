package com.valnedor.nutrition.base.response;

import java.util.List;

/**
 * Level detail data. Only the page type is read.
 */
public class LevelNewResponse {

    /**
     * One page of the level detail list.
     */
    public static class OthertabBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }
}
