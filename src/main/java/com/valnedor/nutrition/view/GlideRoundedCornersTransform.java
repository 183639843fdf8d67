package com.valnedor.nutrition.view;

import com.valnedor.nutrition.util.CornerTransform;

/**
 * Glide 圆角变换（半径单位 px）：居中裁剪后按 CornerType 切圆角，做法与 CornerTransform 相同
 */
public class GlideRoundedCornersTransform extends CornerTransform {

    public enum CornerType {
        /**
         * 四个角
         */
        ALL
    }

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        super(null, radius);
    }
}
