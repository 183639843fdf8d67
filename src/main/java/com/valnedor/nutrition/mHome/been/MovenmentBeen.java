/*
 * Request body for a posture-assessment submission; every field has a setter and none has a
 * getter, so nothing in this class reads a value back, and a field left unset goes out as 0 for
 * ints, 0.0 for the double and null for Strings.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 动作姿态测评提交
 */
public class MovenmentBeen {

    /**
     * age and birthday are set separately, and nothing here checks that they agree.
     */
    private int age;
    private String birthday;
    private String description;
    /**
     * 上传文件地址，逗号分隔
     */
    private String fileUrl;
    private int height;
    private String memberId;
    private String name;
    private int sex;
    private String userId;
    /**
     * 1 坐姿，2 走姿，3 跑姿
     */
    private int postureType;
    private int orderSource;
    /**
     * Held as a double, so an amount with cents is stored in binary floating point, not as an
     * exact decimal.
     */
    private double totalAmount;

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPostureType(int postureType) {
        this.postureType = postureType;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
