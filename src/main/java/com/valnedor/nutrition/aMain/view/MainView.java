package com.valnedor.nutrition.aMain.view;

/**
 * What MainPresenterImpl reports back to MainActivity.
 */
public interface MainView {
    void updateLoginOutSuccess();
}
