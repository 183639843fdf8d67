/*
 * Holds one doctor with its fields at the top level rather than under data. responseTime is text,
 * and price and discountPrice are doubles that read 0.0 when absent.
 */
package com.valnedor.nutrition.mHome.been;

/**
 * 医生详情，字段在顶层
 */
public class DoctorDetailsBeen {

    private String id;
    private String name;
    private String avatar;
    private String summary;
    private String responseTime;
    private double price;
    private double discountPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSummary() {
        return summary;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }
}
