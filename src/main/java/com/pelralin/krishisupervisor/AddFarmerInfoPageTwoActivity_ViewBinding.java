/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor finds each view by ID, checks its type and assigns it to the target. The three
 * clickable views also get a listener that forwards to onViewClicked, and they are kept so unbind
 * can detach them. unbind clears every field and listener and may run only once per binding.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFarmerInfoPageTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private AddFarmerInfoPageTwoActivity target;

  /**
   * Held only so unbind can remove their click listeners after the target's fields are cleared.
   */
  private View previousCLBTView;
  private View nextCLBTView;
  private View backIVBTView;

  @UiThread
  public AddFarmerInfoPageTwoActivity_ViewBinding(AddFarmerInfoPageTwoActivity target) {
    // Binds against the window's decor view, the root that holds the content given to
    // setContentView, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmerInfoPageTwoActivity_ViewBinding(final AddFarmerInfoPageTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is absent
    // or the view has another type.
    target.krishokCardNoET = Utils.findRequiredViewAsType(source, R.id.krishokCardNoET, "field 'krishokCardNoET'", EditText.class);
    target.krishokPoribarNoET = Utils.findRequiredViewAsType(source, R.id.krishokPoribarNoET, "field 'krishokPoribarNoET'", EditText.class);
    target.mainCard = Utils.findRequiredViewAsType(source, R.id.mainCard, "field 'mainCard'", CardView.class);
    target.ownlandET = Utils.findRequiredViewAsType(source, R.id.ownlandET, "field 'ownlandET'", EditText.class);
    target.leaseLandET = Utils.findRequiredViewAsType(source, R.id.leaseLandET, "field 'leaseLandET'", EditText.class);
    target.borgaLandET = Utils.findRequiredViewAsType(source, R.id.borgaLandET, "field 'borgaLandET'", EditText.class);
    target.totalLandTV = Utils.findRequiredViewAsType(source, R.id.totalLandTV, "field 'totalLandTV'", TextView.class);
    // Found untyped first because this view serves both the field, cast on the next line, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.previousCLBT, "field 'previousCLBT' and method 'onViewClicked'");
    target.previousCLBT = Utils.castView(view, R.id.previousCLBT, "field 'previousCLBT'", ConstraintLayout.class);
    previousCLBTView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextCLBT, "field 'nextCLBT' and method 'onViewClicked'");
    target.nextCLBT = Utils.castView(view, R.id.nextCLBT, "field 'nextCLBT'", ConstraintLayout.class);
    nextCLBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIVBT, "field 'backIVBT' and method 'onViewClicked'");
    target.backIVBT = Utils.castView(view, R.id.backIVBT, "field 'backIVBT'", ImageView.class);
    backIVBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.farmerTypeTV = Utils.findRequiredViewAsType(source, R.id.farmerTypeTV, "field 'farmerTypeTV'", TextView.class);
    target.educationSP = Utils.findRequiredViewAsType(source, R.id.educationSP, "field 'educationSP'", Spinner.class);
    target.paraNameET = Utils.findRequiredViewAsType(source, R.id.paraNameET, "field 'paraNameET'", EditText.class);
    target.villageET = Utils.findRequiredViewAsType(source, R.id.villageET, "field 'villageET'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmerInfoPageTwoActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.krishokCardNoET = null;
    target.krishokPoribarNoET = null;
    target.mainCard = null;
    target.ownlandET = null;
    target.leaseLandET = null;
    target.borgaLandET = null;
    target.totalLandTV = null;
    target.previousCLBT = null;
    target.nextCLBT = null;
    target.backIVBT = null;
    target.farmerTypeTV = null;
    target.educationSP = null;
    target.paraNameET = null;
    target.villageET = null;

    // Listeners are removed through the views saved in the constructor, since the target's fields
    // are already null.
    previousCLBTView.setOnClickListener(null);
    previousCLBTView = null;
    nextCLBTView.setOnClickListener(null);
    nextCLBTView = null;
    backIVBTView.setOnClickListener(null);
    backIVBTView = null;
  }
}
