/*
 * onClick and updateDrawState both branch on mType, so a new type has to be handled in both
 * places. The span's text is passed to WebViewActivity together with the page address.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valnedor.nutrition.web.WebViewActivity;

/**
 * 协议文字：1、3 打开用户协议，2、4 打开隐私政策（链接色）；5 为加粗加下划线的提示条款，点击无动作
 */
public class CustomeClickableSpan extends ClickableSpan {
    private static final String USER_AGREEMENT = "http://app.vendor.example/pages/center/account/user-agreement";
    private static final String PRIVACY_PROTOCOL = "http://app.vendor.example/pages/center/account/privacy-protocol";

    private final Context mContext;
    private final int mType;
    private final String mText;

    public CustomeClickableSpan(Context context, int type, String text) {
        mContext = context;
        mType = type;
        mText = text;
    }

    @Override
    public void onClick(View widget) {
        String url;
        if (mType == 1 || mType == 3) {
            url = USER_AGREEMENT;
        } else if (mType == 2 || mType == 4) {
            url = PRIVACY_PROTOCOL;
        } else {
            return;
        }
        Intent intent = WebViewActivity.newIntent(mContext, url, 1, mText);
        // Starting an activity from a non-activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (mType == 5) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setUnderlineText(true);
        } else {
            // Every type other than 5, including those that do nothing on click, gets the link
            // colour.
            ds.setColor(0xff5391a7);
            ds.setUnderlineText(false);
        }
    }
}
