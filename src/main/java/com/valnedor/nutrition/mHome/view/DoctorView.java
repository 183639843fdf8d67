/*
 * Receives one doctor's data from its presenter as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface DoctorView {
    void setDoctor(String jsonString);
}
