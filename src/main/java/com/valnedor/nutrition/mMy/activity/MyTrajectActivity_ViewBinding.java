/*
 * Assigns the three view fields of a MyTrajectActivity from a source view by resource id, and
 * nulls them again on unbind. The constructor performs the lookups, and unbind may run only once
 * per instance.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MyTrajectActivity_ViewBinding<T extends MyTrajectActivity> implements Unbinder {
	protected T target;

	@UiThread
	public MyTrajectActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is of the wrong class. The quoted
		// field name is used in that error.
		target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
		target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one cleared the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.buck = null;
		target.tab = null;
		target.recycler = null;

		this.target = null;
	}
}
