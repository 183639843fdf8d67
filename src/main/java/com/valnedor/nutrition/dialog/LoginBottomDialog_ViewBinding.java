/*
 * Wires a LoginBottomDialog to its inflated view tree. The constructor looks up each required view
 * by id, casts it to the declared widget type and stores it in the dialog's field. Nine of these
 * views also get a debouncing click listener that forwards the clicked view to the dialog's single
 * onViewClicked. Those nine clickable views are also kept in private fields, so unbind can detach
 * their listeners. unbind is meant to run once after the constructor: it nulls the dialog's
 * fields, clears the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.valnedor.nutrition.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.card.MaterialCardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

/**
 * T is bounded by LoginBottomDialog, so the same binder accepts its subclasses. target stays
 * non-null from construction until unbind, and unbind checks it to reject a repeated call.
 */
public class LoginBottomDialog_ViewBinding<T extends LoginBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Each View field of this kind holds one clickable view so unbind can still reach it after the
   * dialog's own field has been nulled. Each is set once in the constructor and cleared in unbind.
   */
  private View view2131296496;

  private View view2131296514;

  private View view2131296517;

  private View view2131296519;

  private View view2131296492;

  private View view2131296499;

  private View view2131296498;

  private View view2131296495;

  private View view2131296504;

  @UiThread
  public LoginBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogLoginProtocolText = Utils.findRequiredViewAsType(source, R.id.dialog_login_protocol_text, "field 'dialogLoginProtocolText'", TextView.class);
    target.dialogLoginNameView = Utils.findRequiredViewAsType(source, R.id.dialog_login_name_view, "field 'dialogLoginNameView'", MaterialCardView.class);
    target.dialogLoginMobileView = Utils.findRequiredViewAsType(source, R.id.dialog_login_mobile_view, "field 'dialogLoginMobileView'", MaterialCardView.class);
    target.dialogFinishView = Utils.findRequiredViewAsType(source, R.id.dialog_finish_view, "field 'dialogFinishView'", MaterialCardView.class);
    // Clickable views use findRequiredView followed by castView, so the raw View can be kept for
    // unbind and given a listener. Plain fields use findRequiredViewAsType in one call.
    view = Utils.findRequiredView(source, R.id.dialog_login_close, "field 'dialogLoginClose' and method 'onViewClicked'");
    target.dialogLoginClose = Utils.castView(view, R.id.dialog_login_close, "field 'dialogLoginClose'", ImageView.class);
    view2131296496 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. Every clickable
    // view routes to the same onViewClicked, which has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_register_text, "field 'dialogLoginRegisterText' and method 'onViewClicked'");
    target.dialogLoginRegisterText = Utils.castView(view, R.id.dialog_login_register_text, "field 'dialogLoginRegisterText'", TextView.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLoginMobileEdit = Utils.findRequiredViewAsType(source, R.id.dialog_login_mobile_edit, "field 'dialogLoginMobileEdit'", EditText.class);
    target.dialogLoginRegistercodeEdit = Utils.findRequiredViewAsType(source, R.id.dialog_login_registercode_edit, "field 'dialogLoginRegistercodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_login_send_text, "field 'dialogLoginSendText' and method 'onViewClicked'");
    target.dialogLoginSendText = Utils.castView(view, R.id.dialog_login_send_text, "field 'dialogLoginSendText'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLoginRegistercodeView = Utils.findRequiredViewAsType(source, R.id.dialog_login_registercode_view, "field 'dialogLoginRegistercodeView'", LinearLayout.class);
    target.dialogLoginPasswordEdit = Utils.findRequiredViewAsType(source, R.id.dialog_login_password_edit, "field 'dialogLoginPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_login_visible_text, "field 'dialogLoginVisibleText' and method 'onViewClicked'");
    target.dialogLoginVisibleText = Utils.castView(view, R.id.dialog_login_visible_text, "field 'dialogLoginVisibleText'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLoginPasswordView = Utils.findRequiredViewAsType(source, R.id.dialog_login_password_view, "field 'dialogLoginPasswordView'", RelativeLayout.class);
    target.dialogLoginPasswordtipsText = Utils.findRequiredViewAsType(source, R.id.dialog_login_passwordtips_text, "field 'dialogLoginPasswordtipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_finish_btn, "field 'dialogFinishBtn' and method 'onViewClicked'");
    target.dialogFinishBtn = Utils.castView(view, R.id.dialog_finish_btn, "field 'dialogFinishBtn'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_goregister_text, "field 'dialogLoginGoregisterText' and method 'onViewClicked'");
    target.dialogLoginGoregisterText = Utils.castView(view, R.id.dialog_login_goregister_text, "field 'dialogLoginGoregisterText'", TextView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLoginGoregisterView = Utils.findRequiredViewAsType(source, R.id.dialog_login_goregister_view, "field 'dialogLoginGoregisterView'", LinearLayout.class);
    // dialogLoginForgetText is bound without a listener. The clickable view for this action is the
    // LinearLayout bound next, so its click handling follows that container.
    target.dialogLoginForgetText = Utils.findRequiredViewAsType(source, R.id.dialog_login_forget_text, "field 'dialogLoginForgetText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_login_forget_view, "field 'dialogLoginForgetView' and method 'onViewClicked'");
    target.dialogLoginForgetView = Utils.castView(view, R.id.dialog_login_forget_view, "field 'dialogLoginForgetView'", LinearLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_login_checkbtn, "field 'dialogLoginCheckbtn' and method 'onViewClicked'");
    target.dialogLoginCheckbtn = Utils.castView(view, R.id.dialog_login_checkbtn, "field 'dialogLoginCheckbtn'", ImageView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLoginAgreeText = Utils.findRequiredViewAsType(source, R.id.dialog_login_agree_text, "field 'dialogLoginAgreeText'", TextView.class);
    target.dialogLoginTitle = Utils.findRequiredViewAsType(source, R.id.dialog_login_title, "field 'dialogLoginTitle'", TextView.class);
    target.dialogLoginHaveregisterText = Utils.findRequiredViewAsType(source, R.id.dialog_login_haveregister_text, "field 'dialogLoginHaveregisterText'", TextView.class);
    // The field dialogLoginProtrolView is bound to R.id.dialog_login_protocol_view. Renaming
    // either side means keeping this pairing and the matching unbind line in step.
    target.dialogLoginProtrolView = Utils.findRequiredViewAsType(source, R.id.dialog_login_protocol_view, "field 'dialogLoginProtrolView'", LinearLayout.class);
    target.dialogLoginInputagginEdit = Utils.findRequiredViewAsType(source, R.id.dialog_login_inputaggin_edit, "field 'dialogLoginInputagginEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_login_inputaggin_visible_text, "field 'dialogLoginInputagginVisibleText' and method 'onViewClicked'");
    target.dialogLoginInputagginVisibleText = Utils.castView(view, R.id.dialog_login_inputaggin_visible_text, "field 'dialogLoginInputagginVisibleText'", TextView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field dialogLoginConfirmagginView is bound to R.id.dialog_login_inputaggin_view, a
    // different stem from the field name. Keep this line and its unbind line together when
    // renaming.
    target.dialogLoginConfirmagginView = Utils.findRequiredViewAsType(source, R.id.dialog_login_inputaggin_view, "field 'dialogLoginConfirmagginView'", RelativeLayout.class);
    target.dialogLoginNameEdit = Utils.findRequiredViewAsType(source, R.id.dialog_login_name_edit, "field 'dialogLoginNameEdit'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called after a previous unbind, because this.target is nulled
   * at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the dialog's view fields lets the view tree be collected even while the dialog
    // object lives on. After this the dialog must not touch these fields.
    target.dialogLoginProtocolText = null;
    target.dialogLoginNameView = null;
    target.dialogLoginMobileView = null;
    target.dialogFinishView = null;
    target.dialogLoginClose = null;
    target.dialogLoginRegisterText = null;
    target.dialogLoginMobileEdit = null;
    target.dialogLoginRegistercodeEdit = null;
    target.dialogLoginSendText = null;
    target.dialogLoginRegistercodeView = null;
    target.dialogLoginPasswordEdit = null;
    target.dialogLoginVisibleText = null;
    target.dialogLoginPasswordView = null;
    target.dialogLoginPasswordtipsText = null;
    target.dialogFinishBtn = null;
    target.dialogLoginGoregisterText = null;
    target.dialogLoginGoregisterView = null;
    target.dialogLoginForgetText = null;
    target.dialogLoginForgetView = null;
    target.dialogLoginCheckbtn = null;
    target.dialogLoginAgreeText = null;
    target.dialogLoginTitle = null;
    target.dialogLoginHaveregisterText = null;
    target.dialogLoginProtrolView = null;
    target.dialogLoginInputagginEdit = null;
    target.dialogLoginInputagginVisibleText = null;
    target.dialogLoginConfirmagginView = null;
    target.dialogLoginNameEdit = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener captures
    // the final target, so a listener left attached would keep the dialog reachable from its view.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;

    // Cleared last so that the null check at the top makes any later unbind fail fast.
    this.target = null;
  }
}
