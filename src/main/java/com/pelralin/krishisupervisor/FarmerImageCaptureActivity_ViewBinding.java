/*
 * Wires FarmerImageCaptureActivity to its layout. The constructor looks up backIVBT, stores it on
 * the activity and routes its clicks to the activity's no-argument onViewClicked; unbind reverses
 * both steps, and it can run only once.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FarmerImageCaptureActivity_ViewBinding implements Unbinder {
  private FarmerImageCaptureActivity target;

  private View backIVBTView;

  public FarmerImageCaptureActivity_ViewBinding(FarmerImageCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerImageCaptureActivity_ViewBinding(final FarmerImageCaptureActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backIVBT, "field 'backIVBT' and method 'onViewClicked'");
    target.backIVBT = Utils.castView(view, R.id.backIVBT, "field 'backIVBT'", ImageView.class);
    // The view is also kept here so that unbind can still detach its listener after the activity
    // field has been cleared.
    backIVBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FarmerImageCaptureActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIVBT = null;

    backIVBTView.setOnClickListener(null);
    backIVBTView = null;
  }
}
