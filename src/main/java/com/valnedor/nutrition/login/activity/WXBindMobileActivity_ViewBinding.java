/*
 * Binds WXBindMobileActivity's nine @BindView fields to their views and sends clicks on the back
 * arrow and the get-code button to onViewClicked through DebouncingOnClickListener. Those two
 * clickable views are also kept in their own fields so unbind can remove their listeners. unbind
 * then nulls every bound field and the target, after which a further unbind throws.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class WXBindMobileActivity_ViewBinding<T extends WXBindMobileActivity> implements Unbinder {
  protected T target;

  private View view2131296913;

  private View view2131296824;

  @UiThread
  public WXBindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped findRequiredView is used because this view backs both a field and a click
    // method; castView then checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.m_title_left_image, "field 'mTitleLeftImage' and method 'onViewClicked'");
    target.mTitleLeftImage = Utils.castView(view, R.id.m_title_left_image, "field 'mTitleLeftImage'", ImageView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws with the field name if the id is missing or the view has
    // another type.
    target.mTitleCenterText = Utils.findRequiredViewAsType(source, R.id.m_title_center_text, "field 'mTitleCenterText'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.m_title_view, "field 'mTitleView'", RelativeLayout.class);
    target.mBindTitle = Utils.findRequiredViewAsType(source, R.id.m_bind_title, "field 'mBindTitle'", TextView.class);
    target.mBindMobileTitle = Utils.findRequiredViewAsType(source, R.id.m_bind_mobile_title, "field 'mBindMobileTitle'", TextView.class);
    target.mBindMobileHead = Utils.findRequiredViewAsType(source, R.id.m_bind_mobile_head, "field 'mBindMobileHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_bind_mobile_getcode, "field 'mBindMobileGetcode' and method 'onViewClicked'");
    target.mBindMobileGetcode = Utils.castView(view, R.id.m_bind_mobile_getcode, "field 'mBindMobileGetcode'", TextView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is declared as a plain View, so no type check is needed and findRequiredView is
    // enough.
    target.mBindMobileLine = Utils.findRequiredView(source, R.id.m_bind_mobile_line, "field 'mBindMobileLine'");
    target.mBindMobileEt = Utils.findRequiredViewAsType(source, R.id.m_bind_mobile_et, "field 'mBindMobileEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleCenterText = null;
    target.mTitleView = null;
    target.mBindTitle = null;
    target.mBindMobileTitle = null;
    target.mBindMobileHead = null;
    target.mBindMobileGetcode = null;
    target.mBindMobileLine = null;
    target.mBindMobileEt = null;

    // Each anonymous listener holds the activity through target, so removing it before dropping
    // the reference keeps the views from holding the released activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
