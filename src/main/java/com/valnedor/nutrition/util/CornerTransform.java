/*
 * Glide bitmap transformation that center-crops to the requested size and then paints the image
 * through a rounded-rect path, leaving chosen corners square. Its settings are the radius and the
 * four corner flags set by setExceptCorner. equals, hashCode and updateDiskCacheKey all derive
 * from those same values through the corners bitmask, so Glide's memory and disk caches keep
 * results with different settings apart. Changing the flags on an instance that was already used
 * changes its equality and cache key.
 */
package com.valnedor.nutrition.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再把四个角切成半径 radius 的圆角；setExceptCorner 指定的角保持直角
 */
public class CornerTransform extends BitmapTransformation {
    /**
     * Stable identifier mixed into the hash and disk key; if the drawn output changes, this string
     * has to change too, or previously cached results would be reused.
     */
    private static final String ID = "com.valnedor.nutrition.util.CornerTransform";

    private final float radius;
    /**
     * All flags start false, so by default every corner is rounded.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 传 true 的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Pooled ARGB_8888 bitmap so the cut corners can be transparent; setHasAlpha is set
        // explicitly because a reused bitmap may carry the flag as false.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps source pixels one to one onto the canvas, so drawing the path
        // copies exactly the pixels inside it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left, so bottom-right comes before bottom-left here.
        float[] radii = {
                exceptLeftTop ? 0 : radius, exceptLeftTop ? 0 : radius,
                exceptRightTop ? 0 : radius, exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius, exceptRightBottom ? 0 : radius,
                exceptLeftBottom ? 0 : radius, exceptLeftBottom ? 0 : radius};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the radius and the flags; the constructor's Context is not part of
        // identity.
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Mixes the ID hash, the radius bits and the corner mask, so instances that are equal
        // under equals also hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes: four for the radius float, four for the corner mask int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }

    private int corners() {
        // Bitmask with top-left 1, top-right 2, bottom-left 4 and bottom-right 8; for example
        // excepting both top corners gives 3.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }
}
