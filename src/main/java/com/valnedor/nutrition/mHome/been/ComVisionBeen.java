/*
 * Carries one vision-test record: member and order details, per-eye summary values, and a list of
 * detail rows for each eye. It is a plain mutable holder whose getters and setters store and
 * return values as given, including list references, so a list read from it and then changed also
 * changes this record. The record and both nested row types implement Serializable, so the nested
 * rows do not block Java serialization of the record.
 */
package com.valnedor.nutrition.mHome.been;

import java.io.Serializable;
import java.util.List;

public class ComVisionBeen implements Serializable {

    /**
     * Unset int fields read as 0 and unset String and list fields as null; nothing here fills in
     * defaults or validates.
     */
    private int deptId;
    /**
     * Distance, the four per-eye vision summaries and totalAmount are kept as text, not numbers,
     * so any arithmetic on them requires the caller to parse them first.
     */
    private String distance;
    private String leftEyeVisionCs;
    private String leftEyeVisionIs;
    private int memberAge;
    private String memberId;
    private String memberName;
    private int memberSex;
    private int nakedEye;
    private int orderSource;
    private String rightEyeVisionCs;
    private String rightEyeVisionIs;
    private String totalAmount;
    private String userId;
    /**
     * The two lists use distinct element types, so a left-eye row cannot go into the right-eye
     * list even though both types have the same fields.
     */
    private List<LeftEyeDetailsBean> leftEyeDetails;
    private List<RightEyeDetailsBean> rightEyeDetails;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLeftEyeVisionCs() {
        return leftEyeVisionCs;
    }

    public void setLeftEyeVisionCs(String leftEyeVisionCs) {
        this.leftEyeVisionCs = leftEyeVisionCs;
    }

    public String getLeftEyeVisionIs() {
        return leftEyeVisionIs;
    }

    public void setLeftEyeVisionIs(String leftEyeVisionIs) {
        this.leftEyeVisionIs = leftEyeVisionIs;
    }

    public int getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(int memberAge) {
        this.memberAge = memberAge;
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

    public int getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public int getNakedEye() {
        return nakedEye;
    }

    public void setNakedEye(int nakedEye) {
        this.nakedEye = nakedEye;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getRightEyeVisionCs() {
        return rightEyeVisionCs;
    }

    public void setRightEyeVisionCs(String rightEyeVisionCs) {
        this.rightEyeVisionCs = rightEyeVisionCs;
    }

    public String getRightEyeVisionIs() {
        return rightEyeVisionIs;
    }

    public void setRightEyeVisionIs(String rightEyeVisionIs) {
        this.rightEyeVisionIs = rightEyeVisionIs;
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

    /**
     * Returns the stored list itself; it stays null until setLeftEyeDetails is called.
     */
    public List<LeftEyeDetailsBean> getLeftEyeDetails() {
        return leftEyeDetails;
    }

    public void setLeftEyeDetails(List<LeftEyeDetailsBean> leftEyeDetails) {
        this.leftEyeDetails = leftEyeDetails;
    }

    public List<RightEyeDetailsBean> getRightEyeDetails() {
        return rightEyeDetails;
    }

    public void setRightEyeDetails(List<RightEyeDetailsBean> rightEyeDetails) {
        this.rightEyeDetails = rightEyeDetails;
    }

    /**
     * Must implement Serializable: serializing the outer record writes each element of
     * leftEyeDetails, and a non-serializable element would make that throw
     * NotSerializableException.
     */
    public static class LeftEyeDetailsBean implements Serializable {

        /**
         * crrect and error are plain ints with no range check; both read 0 when unset.
         */
        private int crrect;
        private int error;
        private String visionCs;
        private String visionIs;

        public int getCrrect() {
            return crrect;
        }

        public void setCrrect(int crrect) {
            this.crrect = crrect;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getVisionCs() {
            return visionCs;
        }

        public void setVisionCs(String visionCs) {
            this.visionCs = visionCs;
        }

        public String getVisionIs() {
            return visionIs;
        }

        public void setVisionIs(String visionIs) {
            this.visionIs = visionIs;
        }
    }

    /**
     * Same fields and accessors as LeftEyeDetailsBean, kept as a separate type for
     * rightEyeDetails; it needs Serializable for the same reason.
     */
    public static class RightEyeDetailsBean implements Serializable {

        private int crrect;
        private int error;
        private String visionCs;
        private String visionIs;

        public int getCrrect() {
            return crrect;
        }

        public void setCrrect(int crrect) {
            this.crrect = crrect;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getVisionCs() {
            return visionCs;
        }

        public void setVisionCs(String visionCs) {
            this.visionCs = visionCs;
        }

        public String getVisionIs() {
            return visionIs;
        }

        public void setVisionIs(String visionIs) {
            this.visionIs = visionIs;
        }
    }
}
