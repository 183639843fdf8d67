/*
 * Assembles a questionnaire submission: member profile and order fields at the top, a list of
 * questions, and for each question a list of answer options with their values, scores and result
 * levels. All three levels are plain mutable holders with no validation, and none of them
 * implements Serializable. The 13-argument constructor fills most top-level fields in one call,
 * but orderChannel, reportGroup and ageBracket can be set only through their setters.
 */
package com.valnedor.nutrition.mHome.been;

import java.util.List;

public class QuestionnairBeen {

    /**
     * Birthday, height, weight, memberSex and totalAmount are text, so their formats and units are
     * whatever the caller supplies.
     */
    private String birthday;
    private String height;
    private String memberId;
    private String memberName;
    private String memberSex;
    /**
     * The int fields orderSource, orderType and ageBracket read as 0 when they are not set.
     */
    private int orderSource;
    private String totalAmount;
    private String userId;
    private String weight;
    private String ipCity;
    private String itemName;
    private int orderType;
    private List<QuestionDTOsBean> questionDTOs;
    /**
     * The long constructor does not take these three fields; after it runs they stay null, null
     * and 0 until their setters are called.
     */
    private String orderChannel;
    private String reportGroup;
    private int ageBracket;

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getReportGroup() {
        return reportGroup;
    }

    public void setReportGroup(String reportGroup) {
        this.reportGroup = reportGroup;
    }

    public int getAgeBracket() {
        return ageBracket;
    }

    public void setAgeBracket(int ageBracket) {
        this.ageBracket = ageBracket;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Declared explicitly because defining the long constructor removes the implicit no-argument
     * one, and it is needed to build an empty instance and fill it through setters.
     */
    public QuestionnairBeen() {
    }

    /**
     * Arguments are assigned by position in the order shown; the list is stored by reference, so
     * later changes to it show up in this object.
     */
    public QuestionnairBeen(String birthday, String height, String memberId, String memberName, String memberSex, int orderSource, String totalAmount, String userId, String weight, String ipCity, String itemName, int orderType, List<QuestionDTOsBean> questionDTOs) {
        this.birthday = birthday;
        this.height = height;
        this.memberId = memberId;
        this.memberName = memberName;
        this.memberSex = memberSex;
        this.orderSource = orderSource;
        this.totalAmount = totalAmount;
        this.userId = userId;
        this.weight = weight;
        this.ipCity = ipCity;
        this.itemName = itemName;
        this.orderType = orderType;
        this.questionDTOs = questionDTOs;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<QuestionDTOsBean> getQuestionDTOs() {
        return questionDTOs;
    }

    public void setQuestionDTOs(List<QuestionDTOsBean> questionDTOs) {
        this.questionDTOs = questionDTOs;
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts as null.
     */
    public static class QuestionDTOsBean {

        private String itemGroup;
        private String ruleId;
        /**
         * The field name differs from its accessor names: getQuestionnaireItemValueDTOs and
         * setQuestionnaireItemValueDTOs read and write questionOptionDTOs. Code that maps by field
         * name therefore sees questionOptionDTOs, while code that maps by getter and setter names
         * sees questionnaireItemValueDTOs.
         */
        private List<QuestionnaireItemValueDTOsBean> questionOptionDTOs;

        public List<QuestionnaireItemValueDTOsBean> getQuestionnaireItemValueDTOs() {
            return questionOptionDTOs;
        }

        public void setQuestionnaireItemValueDTOs(List<QuestionnaireItemValueDTOsBean> questionnaireItemValueDTOs) {
            this.questionOptionDTOs = questionnaireItemValueDTOs;
        }

        public String getItemGroup() {
            return itemGroup;
        }

        public void setItemGroup(String itemGroup) {
            this.itemGroup = itemGroup;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        /**
         * One answer option of a question; itemSort and itemType are ints, and every other field
         * is text, including score and resultValue.
         */
        public static class QuestionnaireItemValueDTOsBean {

            private String itemId;
            private String itemValue;
            private String itemName;
            private int itemSort;
            private String itemOptiontResult;
            private String resultValue;
            private String score;
            private int itemType;
            private String resultLevel;

            public String getResultLevel() {
                return resultLevel;
            }

            public void setResultLevel(String resultLevel) {
                this.resultLevel = resultLevel;
            }

            /**
             * Kept alongside the nine-argument constructor so an option can also be created empty
             * and filled through setters.
             */
            public QuestionnaireItemValueDTOsBean() {
            }

            public int getItemSort() {
                return itemSort;
            }

            public void setItemSort(int itemSort) {
                this.itemSort = itemSort;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemOptiontResult() {
                return itemOptiontResult;
            }

            public void setItemOptiontResult(String itemOptiontResult) {
                this.itemOptiontResult = itemOptiontResult;
            }

            public String getResultValue() {
                return resultValue;
            }

            public void setResultValue(String resultValue) {
                this.resultValue = resultValue;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * The parameter order differs from the field declaration order: resultLevel comes
             * seventh, before score, though it is declared last; e.g. new
             * QuestionnaireItemValueDTOsBean("id", "v", "n", 1, "r", "rv", "lvl", "5", 0) sets
             * resultLevel to "lvl" and score to "5".
             */
            public QuestionnaireItemValueDTOsBean(String itemId, String itemValue, String itemName, int itemSort, String itemOptiontResult, String resultValue, String resultLevel, String score, int itemType) {
                this.itemId = itemId;
                this.itemValue = itemValue;
                this.itemName = itemName;
                this.itemSort = itemSort;
                this.itemOptiontResult = itemOptiontResult;
                this.resultValue = resultValue;
                this.resultLevel = resultLevel;
                this.score = score;
                this.itemType = itemType;
            }
        }
    }
}
