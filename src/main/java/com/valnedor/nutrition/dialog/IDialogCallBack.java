package com.valnedor.nutrition.dialog;

/**
 * A callback contract with one method taking an int index, whose meaning is left to implementers.
 */
public interface IDialogCallBack {
    void onBtnClickCallBack(int index);
}
