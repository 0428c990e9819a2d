// Stand-in for the legacy fork com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog, not
// the real fork: it hands everything on to the original cn.pedant.SweetAlert.SweetAlertDialog.
// The setters the app chains return this class, and its own OnSweetClickListener is adapted onto
// the original's listener. The type constants, show(), setCancelable(), getProgressHelper() and
// dismissWithAnimation() are inherited.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.Context;

public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    public SweetAlertDialog setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        // A null listener is still wrapped, so the click throws; the library instead dismisses the
        // dialog when no listener is set.
        super.setConfirmClickListener(adapt(listener));
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        super.setCancelClickListener(adapt(listener));
        return this;
    }

    private cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener adapt(final OnSweetClickListener listener) {
        return new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
                listener.onClick(SweetAlertDialog.this);
            }
        };
    }
}
