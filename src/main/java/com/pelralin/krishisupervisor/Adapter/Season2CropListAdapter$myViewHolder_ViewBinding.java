/*
 * Fills a crop row holder's five view fields from a row view, each looked up by id and checked
 * against its type, and clears them again on unbind. The constructor binds the fields; unbind then
 * works once, and a second call throws because the target is gone.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralin.krishisupervisor.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class Season2CropListAdapter$myViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private Season2CropListAdapter.myViewHolder target;

  public Season2CropListAdapter$myViewHolder_ViewBinding(Season2CropListAdapter.myViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row view lacks the id or holds a
    // view of another type.
    target.categorySP = Utils.findRequiredViewAsType(source, R.id.categorySP, "field 'categorySP'", Spinner.class);
    target.cropSP = Utils.findRequiredViewAsType(source, R.id.cropSP, "field 'cropSP'", SearchableSpinner.class);
    target.landCultivatedET = Utils.findRequiredViewAsType(source, R.id.landCultivatedET, "field 'landCultivatedET'", EditText.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.closeIV, "field 'closeIV'", ImageView.class);
    target.addIV = Utils.findRequiredViewAsType(source, R.id.addIV, "field 'addIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Season2CropListAdapter.myViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySP = null;
    target.cropSP = null;
    target.landCultivatedET = null;
    target.closeIV = null;
    target.addIV = null;
  }
}
