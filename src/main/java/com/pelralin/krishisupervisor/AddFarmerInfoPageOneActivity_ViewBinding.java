/*
 * Connects AddFarmerInfoPageOneActivity's view fields to the views in its layout and forwards taps
 * on six of those views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id under a root view and casts it into the activity's field. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind later nulls the activity's fields and detaches those listeners. Binding needs the layout
 * to be in place, since every lookup is required and throws when an id is missing or has the wrong
 * type.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds each annotated field of page one to its view in the layout. The back button, the three
 * gender buttons, the date of birth field and the next button are routed to onViewClicked.
 */
public class AddFarmerInfoPageOneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and then treats that null as the sign that the
   * bindings were already cleared.
   */
  private AddFarmerInfoPageOneActivity target;

  /**
   * Clickable views are kept here because unbind must detach their listeners after it has nulled
   * the activity's fields. Each listener captures the activity, so without these references the
   * listeners would stay on the views.
   */
  private View backIVBTView;
  private View manRBView;
  private View womenRBView;
  private View otherRBView;
  private View dobETView;
  private View nextCLBTView;

  @UiThread
  public AddFarmerInfoPageOneActivity_ViewBinding(AddFarmerInfoPageOneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmerInfoPageOneActivity_ViewBinding(final AddFarmerInfoPageOneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the root's hierarchy, and the quoted
    // description names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.backIVBT, "field 'backIVBT' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout shows up at bind time.
    target.backIVBT = Utils.castView(view, R.id.backIVBT, "field 'backIVBT'", ImageView.class);
    backIVBTView = view;
    // The debouncing listener drops rapid repeat taps and then calls doClick. All six listeners
    // pass the tapped view to the same handler, so onViewClicked must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of the three gender buttons gets its own listener, while the RadioGroup holding them is
    // bound below as a field only.
    view = Utils.findRequiredView(source, R.id.manRB, "field 'manRB' and method 'onViewClicked'");
    target.manRB = Utils.castView(view, R.id.manRB, "field 'manRB'", RadioButton.class);
    manRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.womenRB, "field 'womenRB' and method 'onViewClicked'");
    target.womenRB = Utils.castView(view, R.id.womenRB, "field 'womenRB'", RadioButton.class);
    womenRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherRB, "field 'otherRB' and method 'onViewClicked'");
    target.otherRB = Utils.castView(view, R.id.otherRB, "field 'otherRB'", RadioButton.class);
    otherRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.genderEG = Utils.findRequiredViewAsType(source, R.id.genderEG, "field 'genderEG'", RadioGroup.class);
    // The date of birth field is bound both as a field and to the click handler, so a tap on it
    // reaches onViewClicked like a button does.
    view = Utils.findRequiredView(source, R.id.dobET, "field 'dobET' and method 'onViewClicked'");
    target.dobET = Utils.castView(view, R.id.dobET, "field 'dobET'", EditText.class);
    dobETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here down to the card, the inputs are bound as fields only. A missing or mistyped id
    // still throws through findRequiredViewAsType.
    target.smartphoneSwitch = Utils.findRequiredViewAsType(source, R.id.smartphoneSwitch, "field 'smartphoneSwitch'", Switch.class);
    target.educationSP = Utils.findRequiredViewAsType(source, R.id.educationSP, "field 'educationSP'", Spinner.class);
    target.farmerTypeSP = Utils.findRequiredViewAsType(source, R.id.farmerTypeSP, "field 'farmerTypeSP'", Spinner.class);
    target.nidNoET = Utils.findRequiredViewAsType(source, R.id.nidNoET, "field 'nidNoET'", EditText.class);
    target.krishokNameET = Utils.findRequiredViewAsType(source, R.id.krishokNameET, "field 'krishokNameET'", EditText.class);
    target.krishokFatherNameET = Utils.findRequiredViewAsType(source, R.id.krishokFatherNameET, "field 'krishokFatherNameET'", EditText.class);
    target.krishokMotherNameET = Utils.findRequiredViewAsType(source, R.id.krishokMotherNameET, "field 'krishokMotherNameET'", EditText.class);
    target.krishokSpouseNameTV = Utils.findRequiredViewAsType(source, R.id.krishokSpouseNameTV, "field 'krishokSpouseNameTV'", EditText.class);
    target.mobileNoET = Utils.findRequiredViewAsType(source, R.id.mobileNoET, "field 'mobileNoET'", EditText.class);
    target.villageET = Utils.findRequiredViewAsType(source, R.id.villageET, "field 'villageET'", EditText.class);
    target.paraNameET = Utils.findRequiredViewAsType(source, R.id.paraNameET, "field 'paraNameET'", EditText.class);
    // The next control is a ConstraintLayout rather than a Button, so any change to its type in
    // the layout must also change this cast.
    view = Utils.findRequiredView(source, R.id.nextCLBT, "field 'nextCLBT' and method 'onViewClicked'");
    target.nextCLBT = Utils.castView(view, R.id.nextCLBT, "field 'nextCLBT'", ConstraintLayout.class);
    nextCLBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainCard = Utils.findRequiredViewAsType(source, R.id.mainCard, "field 'mainCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmerInfoPageOneActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set drops the activity's references to the views.
    target.backIVBT = null;
    target.manRB = null;
    target.womenRB = null;
    target.otherRB = null;
    target.genderEG = null;
    target.dobET = null;
    target.smartphoneSwitch = null;
    target.educationSP = null;
    target.farmerTypeSP = null;
    target.nidNoET = null;
    target.krishokNameET = null;
    target.krishokFatherNameET = null;
    target.krishokMotherNameET = null;
    target.krishokSpouseNameTV = null;
    target.mobileNoET = null;
    target.villageET = null;
    target.paraNameET = null;
    target.nextCLBT = null;
    target.mainCard = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listeners
    // hold target.
    backIVBTView.setOnClickListener(null);
    backIVBTView = null;
    manRBView.setOnClickListener(null);
    manRBView = null;
    womenRBView.setOnClickListener(null);
    womenRBView = null;
    otherRBView.setOnClickListener(null);
    otherRBView = null;
    dobETView.setOnClickListener(null);
    dobETView = null;
    nextCLBTView.setOnClickListener(null);
    nextCLBTView = null;
  }
}
