/*
 * Carries one growth-test submission: the member, body measures and order fields. The fields are
 * private, set only by the constructor, and there are no getters.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 生长发育测评提交
 */
public class BodydevelopBeen {

    private String birthday;
    private String height;
    private String name;
    /**
     * 男 / 女
     */
    private String sex;
    private String title;
    private int orderSource;
    private int totalAmount;
    private String userId;
    /**
     * 腰围
     */
    private String waist;
    private String weight;
    /**
     * 测试人 id
     */
    private String memberId;

    /**
     * Arguments follow the field order; height, weight and waist are strings, and orderSource and
     * totalAmount are ints.
     */
    public BodydevelopBeen(String birthday, String height, String name, String sex, String title, int orderSource, int totalAmount, String userId, String waist, String weight, String memberId) {
        this.birthday = birthday;
        this.height = height;
        this.name = name;
        this.sex = sex;
        this.title = title;
        this.orderSource = orderSource;
        this.totalAmount = totalAmount;
        this.userId = userId;
        this.waist = waist;
        this.weight = weight;
        this.memberId = memberId;
    }
}
