/*
 * Attaches the five views of a crop row to a CropListAdapter.myViewHolder by id, and detaches them
 * again. The constructor looks up each view in source and assigns it to the holder's field, and
 * unbind nulls those fields so the holder no longer references the views.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralin.krishisupervisor.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CropListAdapter$myViewHolder_ViewBinding implements Unbinder {
  private CropListAdapter.myViewHolder target;

  public CropListAdapter$myViewHolder_ViewBinding(CropListAdapter.myViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, so the
    // row layout must contain all five.
    target.categorySP = Utils.findRequiredViewAsType(source, R.id.categorySP, "field 'categorySP'", Spinner.class);
    target.cropSP = Utils.findRequiredViewAsType(source, R.id.cropSP, "field 'cropSP'", SearchableSpinner.class);
    target.landCultivatedET = Utils.findRequiredViewAsType(source, R.id.landCultivatedET, "field 'landCultivatedET'", EditText.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.closeIV, "field 'closeIV'", ImageView.class);
    target.addIV = Utils.findRequiredViewAsType(source, R.id.addIV, "field 'addIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    CropListAdapter.myViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySP = null;
    target.cropSP = null;
    target.landCultivatedET = null;
    target.closeIV = null;
    target.addIV = null;
  }
}
