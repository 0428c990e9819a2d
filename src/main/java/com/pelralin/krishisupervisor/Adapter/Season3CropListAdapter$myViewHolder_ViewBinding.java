/*
 * Looks up the row's five views in source by id and stores them in the view holder's fields.
 * unbind later clears those same fields. Utils.findRequiredViewAsType fails when a view is missing
 * or has another type, so the row layout must hold all five ids with matching widget types.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralin.krishisupervisor.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class Season3CropListAdapter$myViewHolder_ViewBinding implements Unbinder {
  private Season3CropListAdapter.myViewHolder target;

  @UiThread
  public Season3CropListAdapter$myViewHolder_ViewBinding(Season3CropListAdapter.myViewHolder target, View source) {
    this.target = target;

    target.categorySP = Utils.findRequiredViewAsType(source, R.id.categorySP, "field 'categorySP'", Spinner.class);
    target.cropSP = Utils.findRequiredViewAsType(source, R.id.cropSP, "field 'cropSP'", SearchableSpinner.class);
    target.landCultivatedET = Utils.findRequiredViewAsType(source, R.id.landCultivatedET, "field 'landCultivatedET'", EditText.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.closeIV, "field 'closeIV'", ImageView.class);
    target.addIV = Utils.findRequiredViewAsType(source, R.id.addIV, "field 'addIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Season3CropListAdapter.myViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call stops at this check and throws.
    // It never runs the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySP = null;
    target.cropSP = null;
    target.landCultivatedET = null;
    target.closeIV = null;
    target.addIV = null;
  }
}
