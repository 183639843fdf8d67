/*
 * Connects the view fields of SquareDetailsActivity to views found under a given root and sends
 * clicks on send and collect to its onClick. The constructor looks up each id, checks its type and
 * stores the view in the target. unbind reverses this: it sets every field to null, detaches the
 * two click listeners and drops the target, so it may run only once.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class SquareDetailsActivity_ViewBinding<T extends SquareDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the send view so that unbind can remove its listener.
   */
  private View view2131297171;

  /**
   * Holds the collect view for the same reason.
   */
  private View view2131296418;

  @UiThread
  public SquareDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.datas = Utils.findRequiredViewAsType(source, R.id.data, "field 'datas'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.give = Utils.findRequiredViewAsType(source, R.id.give, "field 'give'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // send and collect are first looked up as plain views, so the same instance can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131297171 = view;
    // Suppresses rapid repeat clicks before passing a click on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.buck = null;
    target.img = null;
    target.name = null;
    target.time = null;
    target.count = null;
    target.recyclerview = null;
    target.read = null;
    target.datas = null;
    target.comment = null;
    target.give = null;
    target.share = null;
    target.recycler = null;
    target.send = null;
    target.collect = null;
    target.edit = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through these views.
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;

    this.target = null;
  }
}
