/*
 * Holds data as a list of entries, each a dictValue and a remark string; the list itself is the
 * top-level data, not nested under a list field.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 字典（体能测试方法），remark 是示范视频地址
 */
public class CommunalBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dictValue;
        private String remark;

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }
    }
}
