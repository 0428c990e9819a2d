/*
 * Binds NIDCaptureActivity's fields to its layout, including the CameraView and several image and
 * card views. A tap on backIVBT goes to the activity's no-argument onViewClicked, and unbind
 * reverses this once.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

public class NIDCaptureActivity_ViewBinding implements Unbinder {
  private NIDCaptureActivity target;

  private View backIVBTView;

  public NIDCaptureActivity_ViewBinding(NIDCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NIDCaptureActivity_ViewBinding(final NIDCaptureActivity target, View source) {
    this.target = target;

    View view;
    target.captureIV = Utils.findRequiredViewAsType(source, R.id.captureIV, "field 'captureIV'", ImageView.class);
    target.captureCV = Utils.findRequiredViewAsType(source, R.id.captureCV, "field 'captureCV'", CardView.class);
    target.mainCV = Utils.findRequiredViewAsType(source, R.id.mainCV, "field 'mainCV'", CardView.class);
    // The camera view is found and cast like any other view; the typed lookup fails on a missing
    // id or a different view class.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.backIVBT, "field 'backIVBT' and method 'onViewClicked'");
    target.backIVBT = Utils.castView(view, R.id.backIVBT, "field 'backIVBT'", ImageView.class);
    backIVBTView = view;
    // The handler ignores the tapped view and calls onViewClicked with no argument, since backIVBT
    // is its only source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NIDCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureIV = null;
    target.captureCV = null;
    target.mainCV = null;
    target.cameraView = null;
    target.backIVBT = null;
    target.imageView = null;

    // backIVBTView is kept separately because target.backIVBT has just been set to null; only this
    // reference still reaches the listener to remove it.
    backIVBTView.setOnClickListener(null);
    backIVBTView = null;
  }
}
