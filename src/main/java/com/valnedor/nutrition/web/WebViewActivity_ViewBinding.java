/*
 * Binds WebViewActivity's views: the constructor finds each view by id in the given root and
 * stores it in the target's field, and unbind() clears those fields again.
 */
package com.valnedor.nutrition.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so binding fails right here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.m_webView, "field 'mWebView'", BridgeWebView.class);
    target.mWebProgressBar = Utils.findRequiredViewAsType(source, R.id.m_web_progress_bar, "field 'mWebProgressBar'", ProgressBar.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.m_title_view, "field 'mTitleView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one left target null after clearing every view
    // reference held by the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mWebProgressBar = null;
    target.share = null;
    target.buck = null;
    target.mTitleView = null;

    this.target = null;
  }
}
