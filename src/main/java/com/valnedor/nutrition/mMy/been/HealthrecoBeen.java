package com.valnedor.nutrition.mMy.been;

import java.util.List;

/**
 * Reply of the health-record menu: data lists the modules the user has records for.
 */
public class HealthrecoBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int module;

        public int getModule() {
            return module;
        }
    }
}
