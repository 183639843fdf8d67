/*
 * Defines only the course item type ListBean, with a title, a typeName, the price as text, a
 * thumbnail and an int episode; the outer class holds no fields of its own.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 课程列表，条目在顶层的 list 数组里
 */
public class CourseBeen {


    public static class ListBean {

        private String title;
        private String typeName;
        private String price;
        private String thumbnail;
        private int episode;

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getPrice() {
            return price;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getEpisode() {
            return episode;
        }
    }
}
