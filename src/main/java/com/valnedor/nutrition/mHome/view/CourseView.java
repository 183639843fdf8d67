/*
 * Receives course data from its presenter as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface CourseView {
    void setcourse(String jsonString);
}
