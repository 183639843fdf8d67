/*
 * Binds LoginActivity's views to its @BindView fields and sends clicks on the login, register and
 * WeChat buttons to onViewClicked. Every click goes through DebouncingOnClickListener, which
 * filters out rapid repeat taps. The constructor keeps the three clickable views, so unbind can
 * detach their listeners and clear every bound field, after which the binding cannot be used
 * again.
 */
package com.valnedor.nutrition.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131296861;

  private View view2131296866;

  private View view2131296865;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.mLoginPic = Utils.findRequiredViewAsType(source, R.id.m_login_pic, "field 'mLoginPic'", ImageView.class);
    target.mLoginTextEn = Utils.findRequiredViewAsType(source, R.id.m_login_text_en, "field 'mLoginTextEn'", TextView.class);
    // The untyped lookup is used because this view backs both a field and a click method; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.m_login_dl_btn, "field 'mLoginDlBtn' and method 'onViewClicked'");
    target.mLoginDlBtn = Utils.castView(view, R.id.m_login_dl_btn, "field 'mLoginDlBtn'", TextView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_login_zc_btn, "field 'mLoginZcBtn' and method 'onViewClicked'");
    target.mLoginZcBtn = Utils.castView(view, R.id.m_login_zc_btn, "field 'mLoginZcBtn'", TextView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.m_login_view, "field 'mLoginView'", LinearLayout.class);
    // The WeChat button has a click handler but no field, so its view is kept here only so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.m_login_wx, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginPic = null;
    target.mLoginTextEn = null;
    target.mLoginDlBtn = null;
    target.mLoginZcBtn = null;
    target.mLoginView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;

    this.target = null;
  }
}
