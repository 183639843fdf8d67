/*
 * Holds questionnaire sections as a top-level data list; each section has a fristClass title and
 * optList options with opt, optDesc and an int fraction.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

/**
 * 功能测评问卷
 */
public class FunQuestBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fristClass;
        private List<OptListBean> optList;

        public String getFristClass() {
            return fristClass;
        }

        public List<OptListBean> getOptList() {
            return optList;
        }

        public static class OptListBean {

            private String opt;
            private String optDesc;
            private int fraction;
            /**
             * 本地状态：是否选中
             */
            private boolean select;

            public String getOpt() {
                return opt;
            }

            public String getOptDesc() {
                return optDesc;
            }

            public int getFraction() {
                return fraction;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * select is the only field with a setter and defaults to false, so every option starts
             * unselected; setSelect changes only this option object.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
