/*
 * Binds the four views of a farmer list row into FarmerListAdapter.ViewHolder by id, and releases
 * them again in unbind by nulling each field.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralin.krishisupervisor.R;

public class FarmerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FarmerListAdapter.ViewHolder target;

  public FarmerListAdapter$ViewHolder_ViewBinding(FarmerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // inflated row must define all four.
    target.farmerImageIV = Utils.findRequiredViewAsType(source, R.id.farmerImageIV, "field 'farmerImageIV'", ImageView.class);
    target.farmerNameTV = Utils.findRequiredViewAsType(source, R.id.farmerNameTV, "field 'farmerNameTV'", TextView.class);
    target.farmerNIDTV = Utils.findRequiredViewAsType(source, R.id.farmerNIDTV, "field 'farmerNIDTV'", TextView.class);
    target.farmerLocationTV = Utils.findRequiredViewAsType(source, R.id.farmerLocationTV, "field 'farmerLocationTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmerListAdapter.ViewHolder target = this.target;
    // target is nulled after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farmerImageIV = null;
    target.farmerNameTV = null;
    target.farmerNIDTV = null;
    target.farmerLocationTV = null;
  }
}
