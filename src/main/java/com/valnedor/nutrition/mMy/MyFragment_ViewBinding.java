/*
 * Connects MyFragment's view fields to the views in an inflated layout using ButterKnife. The
 * constructor looks up each view by its resource id in source and assigns it to the matching field
 * on the fragment. unbind later sets those same 18 fields to null and drops the fragment
 * reference. The layout must already contain every id before construction, and unbind may be
 * called only once per binding.
 */
package com.valnedor.nutrition.mMy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

/**
 * The type parameter lets a subclass of MyFragment be bound, with the same fields filled on it.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks a binding that has already
   * been released.
   */
  protected T target;

  /**
   * Must run on the main thread, after source has been inflated, because it reads views straight
   * from that hierarchy.
   */
  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not of the given class, so a layout change surfaces here rather than as a
    // later null.
    target.cuseserver = Utils.findRequiredViewAsType(source, R.id.cuseserver, "field 'cuseserver'", TextView.class);
    target.mMySetting = Utils.findRequiredViewAsType(source, R.id.m_my_setting, "field 'mMySetting'", ImageView.class);
    target.mMyTop = Utils.findRequiredViewAsType(source, R.id.m_my_top, "field 'mMyTop'", RelativeLayout.class);
    target.mMyHeadpic = Utils.findRequiredViewAsType(source, R.id.m_my_headpic, "field 'mMyHeadpic'", ImageView.class);
    target.mMyUsername = Utils.findRequiredViewAsType(source, R.id.m_my_username, "field 'mMyUsername'", TextView.class);
    target.mMyLogin = Utils.findRequiredViewAsType(source, R.id.m_my_login, "field 'mMyLogin'", TextView.class);
    target.viewMyHead = Utils.findRequiredViewAsType(source, R.id.view_my_head, "field 'viewMyHead'", RelativeLayout.class);
    target.relevant = Utils.findRequiredViewAsType(source, R.id.relevant, "field 'relevant'", ImageView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.timedata = Utils.findRequiredViewAsType(source, R.id.timedata, "field 'timedata'", TextView.class);
    target.selecttime = Utils.findRequiredViewAsType(source, R.id.selecttime, "field 'selecttime'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timesequ = Utils.findRequiredViewAsType(source, R.id.timesequ, "field 'timesequ'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.m_my_scrollView, "field 'mMyScrollView'", NestedScrollView.class);
    target.viewMyHome = Utils.findRequiredViewAsType(source, R.id.view_my_home, "field 'viewMyHome'", LinearLayout.class);
    target.goeval = Utils.findRequiredViewAsType(source, R.id.goeval, "field 'goeval'", Button.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method, or the fields listed here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field releases the fragment's hold on the old view hierarchy after its
    // view is gone.
    target.cuseserver = null;
    target.mMySetting = null;
    target.mMyTop = null;
    target.mMyHeadpic = null;
    target.mMyUsername = null;
    target.mMyLogin = null;
    target.viewMyHead = null;
    target.relevant = null;
    target.call = null;
    target.timedata = null;
    target.selecttime = null;
    target.time = null;
    target.timesequ = null;
    target.recycler = null;
    target.mMyScrollView = null;
    target.viewMyHome = null;
    target.goeval = null;
    target.linear = null;

    // Cleared last so that a repeated call is caught by the null check above.
    this.target = null;
  }
}
