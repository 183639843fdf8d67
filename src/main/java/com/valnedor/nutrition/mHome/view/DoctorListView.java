/*
 * Receives the doctor list from its presenter as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface DoctorListView {
    void setdoctor(String jsonString);
}
