/*
 * Receives language data from its presenter as a raw JSON string.
 */
package com.valnedor.nutrition.mHome.view;

public interface LanguageView {
    void setlanguage(String jsonString);
}
