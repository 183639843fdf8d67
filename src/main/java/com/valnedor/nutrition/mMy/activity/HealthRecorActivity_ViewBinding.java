/*
 * Looks up the activity's views in an inflated layout, stores each in the matching field of the
 * target activity, and wires 21 of them to that activity's single onClick method through
 * ButterKnife debouncing listeners. The constructor does every lookup and wiring step in one pass.
 * A required id that is missing, or a view of an incompatible class, makes ButterKnife throw
 * IllegalStateException, and no binding object is returned. A private field keeps each clicked
 * view so that unbind, which may run only once, can null the target's fields, detach all 21
 * listeners and finally drop the target itself.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class HealthRecorActivity_ViewBinding<T extends HealthRecorActivity> implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null at the very end, and that null is how
   * a second unbind call is detected and rejected.
   */
  protected T target;

  /**
   * Each of these Click fields holds the same view object that got a listener, so unbind can still
   * detach it after it has already nulled the matching field on the activity; without them there
   * would be no reference left to remove the listener through.
   */
  private View postureClick;

  private View sittingClick;

  private View walkingClick;

  private View runningClick;

  private View nutritionClick;

  private View physicalEnhClick;

  private View physicalClick;

  private View functionNameClick;

  private View functionClick;

  private View enhanClick;

  private View weightClick;

  private View heightClick;

  private View growthClick;

  private View coustitutClick;

  private View visionClick;

  private View themiticClick;

  private View clinlinClick;

  private View phylinClick;

  private View enhanlinClick;

  private View alllinClick;

  private View couhanlinClick;

  /**
   * Must be called on the UI thread with source as a view whose subtree contains every id used
   * below; target is final because each anonymous listener captures it.
   */
  @UiThread
  public HealthRecorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable entry: the untyped lookup result is cast into the
    // activity field, remembered in a Click field and given a listener, all as the same object.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // an ImageView, and the quoted text names the field in that message, so a layout change
    // surfaces here at bind time rather than as a later NullPointerException.
    target.buck = Utils.findRequiredViewAsType(source, R.id.buck, "field 'buck'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.postureimg = Utils.findRequiredViewAsType(source, R.id.postureimg, "field 'postureimg'", ImageView.class);
    target.posturename = Utils.findRequiredViewAsType(source, R.id.posturename, "field 'posturename'", TextView.class);
    // Plain View fields skip the type check; only the presence of the id is enforced.
    target.postureview = Utils.findRequiredView(source, R.id.postureview, "field 'postureview'");
    // The description mentions both the field and onClick because this one lookup serves both
    // bindings, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.posture, "field 'posture' and method 'onClick'");
    // castView runs the type check after the lookup; if it throws, the listener below is never
    // attached and the constructor aborts.
    target.posture = Utils.castView(view, R.id.posture, "field 'posture'", LinearLayout.class);
    postureClick = view;
    // ButterKnife's debouncing listener passes one click through, then ignores clicks on any
    // debouncing listener until a re-enable it posts to the main thread has run, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so the activity can
        // only tell the 21 entries apart from p0.
        target.onClick(p0);
      }
    });
    // The sitting, walking and running entries repeat the posture pattern: image, name text, plain
    // view, then the clickable LinearLayout row.
    target.sittingimg = Utils.findRequiredViewAsType(source, R.id.sittingimg, "field 'sittingimg'", ImageView.class);
    target.sittingname = Utils.findRequiredViewAsType(source, R.id.sittingname, "field 'sittingname'", TextView.class);
    target.sittingview = Utils.findRequiredView(source, R.id.sittingview, "field 'sittingview'");
    view = Utils.findRequiredView(source, R.id.sitting, "field 'sitting' and method 'onClick'");
    target.sitting = Utils.castView(view, R.id.sitting, "field 'sitting'", LinearLayout.class);
    sittingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.walkingimg = Utils.findRequiredViewAsType(source, R.id.walkingimg, "field 'walkingimg'", ImageView.class);
    target.walkingname = Utils.findRequiredViewAsType(source, R.id.walkingname, "field 'walkingname'", TextView.class);
    target.walkingview = Utils.findRequiredView(source, R.id.walkingview, "field 'walkingview'");
    view = Utils.findRequiredView(source, R.id.walking, "field 'walking' and method 'onClick'");
    target.walking = Utils.castView(view, R.id.walking, "field 'walking'", LinearLayout.class);
    walkingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.runningimg = Utils.findRequiredViewAsType(source, R.id.runningimg, "field 'runningimg'", ImageView.class);
    target.runningname = Utils.findRequiredViewAsType(source, R.id.runningname, "field 'runningname'", TextView.class);
    target.runningview = Utils.findRequiredView(source, R.id.runningview, "field 'runningview'");
    view = Utils.findRequiredView(source, R.id.running, "field 'running' and method 'onClick'");
    target.running = Utils.castView(view, R.id.running, "field 'running'", LinearLayout.class);
    runningClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nutrition entry binds three extra views, a second image, clin and clinicalview, before
    // its row; none of them gets a listener of its own.
    target.nutritionimg = Utils.findRequiredViewAsType(source, R.id.nutritionimg, "field 'nutritionimg'", ImageView.class);
    target.nutritionname = Utils.findRequiredViewAsType(source, R.id.nutritionname, "field 'nutritionname'", TextView.class);
    target.nutritionview = Utils.findRequiredView(source, R.id.nutritionview, "field 'nutritionview'");
    target.nutritionimgs = Utils.findRequiredViewAsType(source, R.id.nutritionimgs, "field 'nutritionimgs'", ImageView.class);
    target.clin = Utils.findRequiredViewAsType(source, R.id.clin, "field 'clin'", TextView.class);
    target.clinicalview = Utils.findRequiredView(source, R.id.clinicalview, "field 'clinicalview'");
    view = Utils.findRequiredView(source, R.id.nutrition, "field 'nutrition' and method 'onClick'");
    target.nutrition = Utils.castView(view, R.id.nutrition, "field 'nutrition'", LinearLayout.class);
    nutritionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The physical entry has two clickable views, the physicalenh TextView and the physical row
    // further down, each with its own listener and Click field.
    target.physicalimg = Utils.findRequiredViewAsType(source, R.id.physicalimg, "field 'physicalimg'", ImageView.class);
    target.physicalass = Utils.findRequiredViewAsType(source, R.id.physicalass, "field 'physicalass'", TextView.class);
    target.physicalview = Utils.findRequiredView(source, R.id.physicalview, "field 'physicalview'");
    target.physicalimgs = Utils.findRequiredViewAsType(source, R.id.physicalimgs, "field 'physicalimgs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.physicalenh, "field 'physicalenh' and method 'onClick'");
    // Cast to TextView, not LinearLayout, so a layout that makes physicalenh a container would
    // fail this check.
    target.physicalenh = Utils.castView(view, R.id.physicalenh, "field 'physicalenh'", TextView.class);
    physicalEnhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between the two clickable views; the order here only affects which missing id is
    // reported first.
    target.physicalenhview = Utils.findRequiredView(source, R.id.physicalenhview, "field 'physicalenhview'");
    view = Utils.findRequiredView(source, R.id.physical, "field 'physical' and method 'onClick'");
    target.physical = Utils.castView(view, R.id.physical, "field 'physical'", LinearLayout.class);
    physicalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionimg = Utils.findRequiredViewAsType(source, R.id.functionimg, "field 'functionimg'", ImageView.class);
    // Here the name text itself is clickable, unlike the name TextViews of the posture to running
    // entries, which are bound without a listener.
    view = Utils.findRequiredView(source, R.id.functionname, "field 'functionname' and method 'onClick'");
    target.functionname = Utils.castView(view, R.id.functionname, "field 'functionname'", TextView.class);
    functionNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.functionview = Utils.findRequiredView(source, R.id.functionview, "field 'functionview'");
    view = Utils.findRequiredView(source, R.id.function, "field 'function' and method 'onClick'");
    target.function = Utils.castView(view, R.id.function, "field 'function'", LinearLayout.class);
    functionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // functionimgs and the clickable enhan TextView follow the function row, mirroring
    // physicalimgs and physicalenh in the physical entry, though here the row is wired before the
    // text.
    target.functionimgs = Utils.findRequiredViewAsType(source, R.id.functionimgs, "field 'functionimgs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.enhan, "field 'enhan' and method 'onClick'");
    target.enhan = Utils.castView(view, R.id.enhan, "field 'enhan'", TextView.class);
    enhanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enhanview = Utils.findRequiredView(source, R.id.enhanview, "field 'enhanview'");
    // The weight, height and growth entries use the basic four-view pattern, with the row as the
    // only clickable view.
    target.weightimg = Utils.findRequiredViewAsType(source, R.id.weightimg, "field 'weightimg'", ImageView.class);
    target.weightname = Utils.findRequiredViewAsType(source, R.id.weightname, "field 'weightname'", TextView.class);
    target.weightview = Utils.findRequiredView(source, R.id.weightview, "field 'weightview'");
    view = Utils.findRequiredView(source, R.id.weight, "field 'weight' and method 'onClick'");
    target.weight = Utils.castView(view, R.id.weight, "field 'weight'", LinearLayout.class);
    weightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.heightimg = Utils.findRequiredViewAsType(source, R.id.heightimg, "field 'heightimg'", ImageView.class);
    target.heightname = Utils.findRequiredViewAsType(source, R.id.heightname, "field 'heightname'", TextView.class);
    target.heightview = Utils.findRequiredView(source, R.id.heightview, "field 'heightview'");
    view = Utils.findRequiredView(source, R.id.height, "field 'height' and method 'onClick'");
    target.height = Utils.castView(view, R.id.height, "field 'height'", LinearLayout.class);
    heightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.growthimg = Utils.findRequiredViewAsType(source, R.id.growthimg, "field 'growthimg'", ImageView.class);
    target.growthname = Utils.findRequiredViewAsType(source, R.id.growthname, "field 'growthname'", TextView.class);
    target.growthview = Utils.findRequiredView(source, R.id.growthview, "field 'growthview'");
    view = Utils.findRequiredView(source, R.id.growth, "field 'growth' and method 'onClick'");
    target.growth = Utils.castView(view, R.id.growth, "field 'growth'", LinearLayout.class);
    growthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coustitut entry binds six views, but only its row is clickable; coustitutenhan is a
    // TextView bound with no listener, unlike physicalenh and enhan.
    target.coustitutimg = Utils.findRequiredViewAsType(source, R.id.coustitutimg, "field 'coustitutimg'", ImageView.class);
    target.coustitutass = Utils.findRequiredViewAsType(source, R.id.coustitutass, "field 'coustitutass'", TextView.class);
    target.coustitutview = Utils.findRequiredView(source, R.id.coustitutview, "field 'coustitutview'");
    view = Utils.findRequiredView(source, R.id.coustitut, "field 'coustitut' and method 'onClick'");
    target.coustitut = Utils.castView(view, R.id.coustitut, "field 'coustitut'", LinearLayout.class);
    coustitutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coustitutimgs = Utils.findRequiredViewAsType(source, R.id.coustitutimgs, "field 'coustitutimgs'", ImageView.class);
    target.coustitutenhan = Utils.findRequiredViewAsType(source, R.id.coustitutenhan, "field 'coustitutenhan'", TextView.class);
    target.coustitutenhanview = Utils.findRequiredView(source, R.id.coustitutenhanview, "field 'coustitutenhanview'");
    // The vision and themitic entries return to the basic four-view pattern.
    target.visionimg = Utils.findRequiredViewAsType(source, R.id.visionimg, "field 'visionimg'", ImageView.class);
    target.visionname = Utils.findRequiredViewAsType(source, R.id.visionname, "field 'visionname'", TextView.class);
    target.visionview = Utils.findRequiredView(source, R.id.visionview, "field 'visionview'");
    view = Utils.findRequiredView(source, R.id.vision, "field 'vision' and method 'onClick'");
    target.vision = Utils.castView(view, R.id.vision, "field 'vision'", LinearLayout.class);
    visionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.themiticimg = Utils.findRequiredViewAsType(source, R.id.themiticimg, "field 'themiticimg'", ImageView.class);
    target.themiticname = Utils.findRequiredViewAsType(source, R.id.themiticname, "field 'themiticname'", TextView.class);
    target.themiticview = Utils.findRequiredView(source, R.id.themiticview, "field 'themiticview'");
    view = Utils.findRequiredView(source, R.id.themitic, "field 'themitic' and method 'onClick'");
    target.themitic = Utils.castView(view, R.id.themitic, "field 'themitic'", LinearLayout.class);
    themiticClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date text, the selecttime and timesequ layouts, the time text and the recycler view are
    // bound without listeners; any click or scroll handling for them has to be set up by the
    // activity itself.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.selecttime = Utils.findRequiredViewAsType(source, R.id.selecttime, "field 'selecttime'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timesequ = Utils.findRequiredViewAsType(source, R.id.timesequ, "field 'timesequ'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // clinlin, phylin and enhanlin are bound only as clickable rows, with no image or text fields
    // of their own in this binding.
    view = Utils.findRequiredView(source, R.id.clinlin, "field 'clinlin' and method 'onClick'");
    target.clinlin = Utils.castView(view, R.id.clinlin, "field 'clinlin'", LinearLayout.class);
    clinlinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phylin, "field 'phylin' and method 'onClick'");
    target.phylin = Utils.castView(view, R.id.phylin, "field 'phylin'", LinearLayout.class);
    phylinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enhanlin, "field 'enhanlin' and method 'onClick'");
    target.enhanlin = Utils.castView(view, R.id.enhanlin, "field 'enhanlin'", LinearLayout.class);
    enhanlinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The all entry binds image, text and plain view before its clickable alllin row, like the
    // basic entries but under different names.
    target.allimg = Utils.findRequiredViewAsType(source, R.id.allimg, "field 'allimg'", ImageView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.allview = Utils.findRequiredView(source, R.id.allview, "field 'allview'");
    view = Utils.findRequiredView(source, R.id.alllin, "field 'alllin' and method 'onClick'");
    target.alllin = Utils.castView(view, R.id.alllin, "field 'alllin'", LinearLayout.class);
    alllinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // couhanlin is the last clickable row and fills the 21st stored Click field.
    view = Utils.findRequiredView(source, R.id.couhanlin, "field 'couhanlin' and method 'onClick'");
    target.couhanlin = Utils.castView(view, R.id.couhanlin, "field 'couhanlin'", LinearLayout.class);
    couhanlinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method; if it does not, the fields and listeners
   * below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, because the first one ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the activity from holding the view tree after unbind;
    // dereferencing these fields afterwards throws NullPointerException.
    target.buck = null;
    target.share = null;
    target.postureimg = null;
    target.posturename = null;
    target.postureview = null;
    target.posture = null;
    target.sittingimg = null;
    target.sittingname = null;
    target.sittingview = null;
    target.sitting = null;
    target.walkingimg = null;
    target.walkingname = null;
    target.walkingview = null;
    target.walking = null;
    target.runningimg = null;
    target.runningname = null;
    target.runningview = null;
    target.running = null;
    target.nutritionimg = null;
    target.nutritionname = null;
    target.nutritionview = null;
    target.nutritionimgs = null;
    target.clin = null;
    target.clinicalview = null;
    target.nutrition = null;
    target.physicalimg = null;
    target.physicalass = null;
    target.physicalview = null;
    target.physicalimgs = null;
    target.physicalenh = null;
    target.physicalenhview = null;
    target.physical = null;
    target.functionimg = null;
    target.functionname = null;
    target.functionview = null;
    target.function = null;
    target.functionimgs = null;
    target.enhan = null;
    target.enhanview = null;
    target.weightimg = null;
    target.weightname = null;
    target.weightview = null;
    target.weight = null;
    target.heightimg = null;
    target.heightname = null;
    target.heightview = null;
    target.height = null;
    target.growthimg = null;
    target.growthname = null;
    target.growthview = null;
    target.growth = null;
    target.coustitutimg = null;
    target.coustitutass = null;
    target.coustitutview = null;
    target.coustitut = null;
    target.coustitutimgs = null;
    target.coustitutenhan = null;
    target.coustitutenhanview = null;
    target.visionimg = null;
    target.visionname = null;
    target.visionview = null;
    target.vision = null;
    target.themiticimg = null;
    target.themiticname = null;
    target.themiticview = null;
    target.themitic = null;
    target.data = null;
    target.selecttime = null;
    target.time = null;
    target.timesequ = null;
    target.recyclerview = null;
    target.clinlin = null;
    target.phylin = null;
    target.enhanlin = null;
    target.allimg = null;
    target.all = null;
    target.allview = null;
    target.alllin = null;
    target.couhanlin = null;

    // Each anonymous listener holds target, so detaching them stops a view that outlives the
    // binding from calling onClick or keeping the activity reachable. None of these fields can be
    // null here, since a constructor that fails to wire any of them throws and returns no binding.
    postureClick.setOnClickListener(null);
    postureClick = null;
    sittingClick.setOnClickListener(null);
    sittingClick = null;
    walkingClick.setOnClickListener(null);
    walkingClick = null;
    runningClick.setOnClickListener(null);
    runningClick = null;
    nutritionClick.setOnClickListener(null);
    nutritionClick = null;
    physicalEnhClick.setOnClickListener(null);
    physicalEnhClick = null;
    physicalClick.setOnClickListener(null);
    physicalClick = null;
    functionNameClick.setOnClickListener(null);
    functionNameClick = null;
    functionClick.setOnClickListener(null);
    functionClick = null;
    enhanClick.setOnClickListener(null);
    enhanClick = null;
    weightClick.setOnClickListener(null);
    weightClick = null;
    heightClick.setOnClickListener(null);
    heightClick = null;
    growthClick.setOnClickListener(null);
    growthClick = null;
    coustitutClick.setOnClickListener(null);
    coustitutClick = null;
    visionClick.setOnClickListener(null);
    visionClick = null;
    themiticClick.setOnClickListener(null);
    themiticClick = null;
    clinlinClick.setOnClickListener(null);
    clinlinClick = null;
    phylinClick.setOnClickListener(null);
    phylinClick = null;
    enhanlinClick.setOnClickListener(null);
    enhanlinClick = null;
    alllinClick.setOnClickListener(null);
    alllinClick = null;
    couhanlinClick.setOnClickListener(null);
    couhanlinClick = null;

    // Cleared last, so that the null check above fails on any later call.
    this.target = null;
  }
}
