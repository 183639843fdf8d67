/*
 * Receives label data from its presenter as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface LabelView {
    void setlabel(String jsonString);
}
