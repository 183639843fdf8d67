/*
 * Holds one consult-report entry as a plain mutable bean: text fields for author, content, title,
 * image URL, class and channel, int type and source codes, and a double total amount. It has only
 * the implicit no-argument constructor, so every field starts as null or 0 until it is set, and
 * the class does not implement Serializable.
 */
package com.valnedor.nutrition.mHome.been;

public class ConsultReportBeen {

    private String author;
    private int consultType;
    private String content;
    private String firstLevelClass;
    private String imgUrl;
    private int modelType;
    /**
     * orderChannel is text, while orderSource and source are int codes; nothing here maps one to
     * the other.
     */
    private String orderChannel;
    private int orderSource;
    private int source;
    private String tbUserId;
    private String title;
    /**
     * Stored as a double, unlike the String totalAmount of the sibling beans, so binary rounding
     * applies; e.g. adding 0.1 and 0.2 as doubles gives 0.30000000000000004, not 0.3.
     */
    private double totalAmount;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public int getConsultType() {
        return consultType;
    }

    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFirstLevelClass() {
        return firstLevelClass;
    }

    public void setFirstLevelClass(String firstLevelClass) {
        this.firstLevelClass = firstLevelClass;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTbUserId() {
        return tbUserId;
    }

    public void setTbUserId(String tbUserId) {
        this.tbUserId = tbUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
