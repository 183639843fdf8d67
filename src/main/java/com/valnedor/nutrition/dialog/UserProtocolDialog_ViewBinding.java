/*
 * Connects a UserProtocolDialog to its inflated layout. It looks up the four TextViews by id,
 * stores them in the dialog's fields and wires both buttons to onViewClicked. unbind clears the
 * fields and listeners and can run only once.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class UserProtocolDialog_ViewBinding<T extends UserProtocolDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the disagree view's listener. view2131297605 does the same for the
   * agree view.
   */
  private View view2131297607;

  private View view2131297605;

  @UiThread
  public UserProtocolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.userProtocolToptext = Utils.findRequiredViewAsType(source, R.id.user_protocol_toptext, "field 'userProtocolToptext'", TextView.class);
    target.userProtocolBottomtext = Utils.findRequiredViewAsType(source, R.id.user_protocol_bottomtext, "field 'userProtocolBottomtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_protocol_disaggreetext, "field 'userProtocolDisaggreetext' and method 'onViewClicked'");
    target.userProtocolDisaggreetext = Utils.castView(view, R.id.user_protocol_disaggreetext, "field 'userProtocolDisaggreetext'", TextView.class);
    view2131297607 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reports once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol_aggreetext, "field 'userProtocolAggreetext' and method 'onViewClicked'");
    target.userProtocolAggreetext = Utils.castView(view, R.id.user_protocol_aggreetext, "field 'userProtocolAggreetext'", TextView.class);
    view2131297605 = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userProtocolToptext = null;
    target.userProtocolBottomtext = null;
    target.userProtocolDisaggreetext = null;
    target.userProtocolAggreetext = null;

    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    this.target = null;
  }
}
