/*
 * Singleton entry point for Glide loads. Each method first checks isGone and silently skips the
 * load when the target page is finishing or destroyed; otherwise it builds a Glide request for the
 * url, applying RequestOptions where given, into the ImageView. The Fragment overload checks the
 * host activity, because Glide.with(fragment) needs an attached fragment.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valnedor.nutrition.base.lockpattern.LockPatternUtil;

/**
 * Glide 加载：页面已经关闭（或 Fragment 已脱离）时不再加载，避免 Glide 对已销毁的页面抛异常
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, RequestOptions options, ImageView imageView) {
        // A fragment without an activity is detached, and Glide.with(fragment) would throw for it.
        if (fragment == null || fragment.getActivity() == null || isGone(fragment.getActivity())) {
            return;
        }
        Glide.with(fragment).load(url).apply(options).into(imageView);
    }

    /**
     * 用户头像
     */
    public void glideUserHeadLoad(Context context, String url, RequestOptions options, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 圆角图片；options 为空时按 dp 圆角
     */
    public void glideCornersLoad(Context context, int dp, String url, RequestOptions options, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        if (options == null) {
            // The default rounding converts dp to px with LockPatternUtil.dip2px; a non-null
            // options argument replaces it entirely, so callers passing options get no automatic
            // corners.
            options = RequestOptions.bitmapTransform(new RoundedCorners(LockPatternUtil.dip2px(context, dp)));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Non-activity contexts such as the application context are rejected only when null;
     * isDestroyed needs API 17.
     */
    private static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }
}
