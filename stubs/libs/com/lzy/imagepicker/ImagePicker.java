// Stand-in for ImagePicker's ImagePicker: the shared settings of the picker (ImageGridActivity)
// and the result codes and extras it answers with. Camera and crop are not offered (the app turns
// both off), so those settings are taken and not used.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    /** Result code of ImageGridActivity with the picked images in EXTRA_RESULT_ITEMS. */
    public static final int RESULT_CODE_ITEMS = 1001;
    /** Result code of a preview with the images kept in EXTRA_IMAGE_ITEMS. */
    public static final int RESULT_CODE_BACK = 1002;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private int selectLimit = 9;
    private boolean multiMode = true;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int width) {
    }

    public void setFocusHeight(int height) {
    }

    public void setOutPutX(int width) {
    }

    public void setOutPutY(int height) {
    }
}
