/*
 * Presenter contract: load data into the screen, then release held references.
 */
package com.valnedor.nutrition.base.presenter;

import android.app.Activity;

public interface BodyReaderPresenter {
    void getInfo(Activity activity, boolean is);//获取信息
    void onDestroy();//销毁
}
