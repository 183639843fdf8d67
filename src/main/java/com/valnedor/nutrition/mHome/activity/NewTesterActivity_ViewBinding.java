/*
 * Binds thirteen NewTesterActivity fields to views looked up by id in a source hierarchy. Each
 * lookup demands that the view exists and has the stated class, otherwise it throws and names the
 * field. Unbind nulls exactly those thirteen fields and then the target, so it can run once. A
 * second call throws IllegalStateException.
 */
package com.valnedor.nutrition.mHome.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class NewTesterActivity_ViewBinding<T extends NewTesterActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. The target keeps these references until unbind is called.
   */
  @UiThread
  public NewTesterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.nan = Utils.findRequiredViewAsType(source, R.id.nan, "field 'nan'", RadioButton.class);
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", RadioButton.class);
    target.RadioGroup1 = Utils.findRequiredViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.confiy = Utils.findRequiredViewAsType(source, R.id.confiy, "field 'confiy'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // data is bound as a TextView rather than an EditText. The activity fills it from the date
    // picker, not by typing.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.hitstory = Utils.findRequiredViewAsType(source, R.id.hitstory, "field 'hitstory'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.newadd = Utils.findRequiredViewAsType(source, R.id.newadd, "field 'newadd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing all act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buck = null;
    target.share = null;
    target.nan = null;
    target.nv = null;
    target.RadioGroup1 = null;
    target.confiy = null;
    target.name = null;
    target.data = null;
    target.height = null;
    target.weight = null;
    target.hitstory = null;
    target.delete = null;
    target.newadd = null;

    // Clearing the target last is what makes any later unbind fail its check.
    this.target = null;
  }
}
