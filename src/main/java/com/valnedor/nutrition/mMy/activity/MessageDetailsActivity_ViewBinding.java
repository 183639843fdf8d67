/*
 * Binds four views by id into the message-details activity, failing with IllegalStateException if
 * any is missing or of the wrong class; unbind nulls them again.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MessageDetailsActivity_ViewBinding<T extends MessageDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Nothing here attaches listeners, so unbind has no listeners to detach.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.datas, "field 'datas'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears this.target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.datas = null;
    target.title = null;

    this.target = null;
  }
}
