/*
 * Receives home-screen banner and doctor data, each as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface HomeView {
    void setbanner(String jsonString);
    void setdoctor(String jsonString);
}
