/*
 * Adds no behaviour of its own; the constructor passes the activity, the selected items and the
 * maximum image count straight to PutSquareAdapter.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;

import com.lzy.imagepicker.bean.ImageItem;
import com.valnedor.nutrition.mHome.adapter.PutSquareAdapter;

import java.util.ArrayList;

/**
 * 已选图片九宫格（末尾一个“添加”占位，点击回调 position 为 -1）。与发帖页的 PutSquareAdapter 是同一个列表，
 * 这里沿用它，包括 OnRecyclerViewItemClickListener。
 */
public class ImagePickerAdapter extends PutSquareAdapter {

    public ImagePickerAdapter(Activity activity, ArrayList<ImageItem> data, int maxImgCount) {
        super(activity, data, maxImgCount);
    }
}
