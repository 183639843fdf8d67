/*
 * Prepares images for upload. startCrop launches a square UCrop session that writes into a cache
 * file, getimage decodes a file downsampled by powers of two, and saveBitmapFile re-encodes a
 * bitmap as JPEG with decreasing quality into a new cache file. MAX_SIDE bounds the crop output
 * and the decode; MAX_BYTES bounds the saved file.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪与图片压缩
 */
public class FileCompression {
    /**
     * 压缩后图片的最长边和最大字节数
     */
    private static final int MAX_SIDE = 800;
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * 以 1:1 裁剪 source，结果写到缓存目录下的本地文件（file: Uri），在 onActivityResult 的 UCrop.REQUEST_CROP 里取回
     */
    public static void startCrop(Uri source, Activity activity) {
        // The timestamped name gives each crop its own file.
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(out))
                .withAspectRatio(1, 1)
                .withMaxResultSize(MAX_SIDE, MAX_SIDE)
                .start(activity);
    }

    /**
     * 按比例缩小读取图片，最长边不超过 MAX_SIDE
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side divided by it is at most 800; for example 3000
        // px goes 3000, 1500, 750, giving sample 4. If the bounds decode fails, the sizes are -1,
        // sample stays 1 and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG 存到缓存目录，质量从90往下调直到不超过 MAX_BYTES
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Drops quality in steps of 10 while over 100 KB; for example 90, 80, 70 and so on. At
        // quality 10 it stops even if the data is still larger than MAX_BYTES.
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(ActivityUtils.getApp().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            // On a write failure the error is logged and the File is still returned, so it may be
            // missing or partial.
            LogUtils.e(e.getMessage());
        }
        return file;
    }
}
