/*
 * Shows a cancelable SweetAlertDialog progress spinner with a title and a green bar, and closes it
 * with an animation. closeProgress is meant to follow showProgress; if it runs first, pDialog is
 * null and the exception is only logged.
 */
package com.pelralin.krishisupervisor.Extra;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class MyProgress {
    private SweetAlertDialog pDialog;
    private Context context;

    public MyProgress(Context context) {
        this.context = context;
    }

    public void showProgress(String message) {
        // Each call makes a new dialog and replaces the reference, so closeProgress dismisses only
        // the latest one.
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(message);
        pDialog.setCancelable(true);
        pDialog.show();
    }

    public void closeProgress() {
        try {
            pDialog.dismissWithAnimation();
        }catch (Exception e){
            Log.e("MyProgress", "closeProgress: "+e.getLocalizedMessage() );

        }
    }
}
