/*
 * Binds MainActivity's fields to views found under the given source view and routes five clickable
 * views to target.onViewClicked: the contact text, the log-out item, edituser, clean and password.
 * The constructor fills every field. The five clickable views are kept in fields of this binding
 * so that unbind can later remove their listeners. unbind reverses everything: it nulls the
 * fields, clears the five listeners and drops the target. A second call to unbind throws, because
 * the target is already null.
 */
package com.valnedor.nutrition.aMain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, so a null here means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Holds the contact text view so unbind can remove its click listener.
   */
  private View view2131558677;

  /**
   * Holds the log-out view for the same listener clean-up.
   */
  private View view2131558680;

  /**
   * Holds the edituser view for the same listener clean-up.
   */
  private View view2131558674;

  /**
   * Holds the clean view for the same listener clean-up.
   */
  private View view2131558678;

  /**
   * Holds the password view for the same listener clean-up.
   */
  private View view2131558675;

  /**
   * Each findRequiredViewAsType looks up the id under source and casts the view to the given
   * class. Butter Knife's required lookups fail with an exception when the view is missing, and
   * the quoted description names the field in that message. The target's layout must therefore
   * contain every id listed here.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into the field, kept for
    // unbind, and then given its listener.
    View view;
    target.viewMainHome = Utils.findRequiredViewAsType(source, R.id.view_main_home, "field 'viewMainHome'", RelativeLayout.class);
    target.viewSettingMenu = Utils.findRequiredViewAsType(source, R.id.view_setting_menu, "field 'viewSettingMenu'", RelativeLayout.class);
    target.viewDrawerLayout = Utils.findRequiredViewAsType(source, R.id.view_drawer_layout, "field 'viewDrawerLayout'", DrawerLayout.class);
    target.mSettingHeadpic = Utils.findRequiredViewAsType(source, R.id.m_setting_headpic, "field 'mSettingHeadpic'", ImageView.class);
    target.mSettingName = Utils.findRequiredViewAsType(source, R.id.m_setting_name, "field 'mSettingName'", TextView.class);
    target.mSettingContactMode = Utils.findRequiredViewAsType(source, R.id.m_setting_contact_mode, "field 'mSettingContactMode'", TextView.class);
    // The description names both the field and the method because this one view backs both.
    view = Utils.findRequiredView(source, R.id.m_setting_contact_text, "field 'mSettingContactText' and method 'onViewClicked'");
    target.mSettingContactText = Utils.castView(view, R.id.m_setting_contact_text, "field 'mSettingContactText'", TextView.class);
    view2131558677 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not trigger
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mSettingFeedback = Utils.findRequiredViewAsType(source, R.id.m_setting_feedback, "field 'mSettingFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_setting_loginout, "field 'mSettingLoginout' and method 'onViewClicked'");
    target.mSettingLoginout = Utils.castView(view, R.id.m_setting_loginout, "field 'mSettingLoginout'", TextView.class);
    view2131558680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingOpen = Utils.findRequiredViewAsType(source, R.id.m_setting_open, "field 'mSettingOpen'", LinearLayout.class);
    target.mSettingTop = Utils.findRequiredViewAsType(source, R.id.m_setting_top, "field 'mSettingTop'", LinearLayout.class);
    target.mainBottomBarLine = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_line, "field 'mainBottomBarLine'", View.class);
    target.mainBottomBarTips1ImageView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips1_image_view, "field 'mainBottomBarTips1ImageView'", ImageView.class);
    target.mainBottomBarTips1TextView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips1_text_view, "field 'mainBottomBarTips1TextView'", TextView.class);
    target.mMainBottomBarTips1LinearLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips1_linear_layout, "field 'mMainBottomBarTips1LinearLayout'", LinearLayout.class);
    target.mainBottomBarTips2ImageView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips2_image_view, "field 'mainBottomBarTips2ImageView'", ImageView.class);
    target.mainBottomBarTips2TextView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips2_text_view, "field 'mainBottomBarTips2TextView'", TextView.class);
    target.mMainBottomBarTips2LinearLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips2_linear_layout, "field 'mMainBottomBarTips2LinearLayout'", LinearLayout.class);
    target.mainFragmentContentFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_content_frame_layout, "field 'mainFragmentContentFrameLayout'", FrameLayout.class);
    target.mainBottomBarLinearLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_linear_layout, "field 'mainBottomBarLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edituser, "field 'edituser' and method 'onViewClicked'");
    target.edituser = Utils.castView(view, R.id.edituser, "field 'edituser'", TextView.class);
    view2131558674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", TextView.class);
    view2131558678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onViewClicked'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", TextView.class);
    view2131558675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBottomBarTips5ImageView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips5_image_view, "field 'mainBottomBarTips5ImageView'", ImageView.class);
    target.mainBottomBarTips5TextView = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips5_text_view, "field 'mainBottomBarTips5TextView'", TextView.class);
    target.mMainBottomBarTips5LinearLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_bar_tips5_linear_layout, "field 'mMainBottomBarTips5LinearLayout'", LinearLayout.class);
  }

  /**
   * Order matters: the fields are nulled first, then the stored views lose their listeners, and
   * only then is target cleared. This last step is what makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind. The local copy lets the rest of the method use target after
    // the field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewMainHome = null;
    target.viewSettingMenu = null;
    target.viewDrawerLayout = null;
    target.mSettingHeadpic = null;
    target.mSettingName = null;
    target.mSettingContactMode = null;
    target.mSettingContactText = null;
    target.mSettingFeedback = null;
    target.mSettingLoginout = null;
    target.mSettingOpen = null;
    target.mSettingTop = null;
    target.mainBottomBarLine = null;
    target.mainBottomBarTips1ImageView = null;
    target.mainBottomBarTips1TextView = null;
    target.mMainBottomBarTips1LinearLayout = null;
    target.mainBottomBarTips2ImageView = null;
    target.mainBottomBarTips2TextView = null;
    target.mMainBottomBarTips2LinearLayout = null;
    target.mainFragmentContentFrameLayout = null;
    target.mainBottomBarLinearLayout = null;
    target.edituser = null;
    target.clean = null;
    target.password = null;
    target.mainBottomBarTips5ImageView = null;
    target.mainBottomBarTips5TextView = null;
    target.mMainBottomBarTips5LinearLayout = null;

    // The anonymous listeners capture the final target. Removing them stops the views from keeping
    // the activity reachable after unbind.
    view2131558677.setOnClickListener(null);
    view2131558677 = null;
    view2131558680.setOnClickListener(null);
    view2131558680 = null;
    view2131558674.setOnClickListener(null);
    view2131558674 = null;
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558675.setOnClickListener(null);
    view2131558675 = null;

    this.target = null;
  }
}
