// Stand-in for ImagePicker's CropImageView: only its crop-frame shapes, which the app names when it
// sets the picker up. The stand-in picker does not crop.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
