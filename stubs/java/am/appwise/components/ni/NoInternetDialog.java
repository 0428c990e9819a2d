// Stand-in for the NoInternetDialog library (am.appwise.components.ni), not the real library:
// a plain dialog that watches the connectivity broadcasts and is shown while there is no
// connected network, hidden again once there is one. onDestroy() stops watching.
package am.appwise.components.ni;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NoInternetDialog extends AlertDialog {

    private final Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private NoInternetDialog(Context context) {
        super(context);
        this.context = context;
        setTitle("No Internet");
        setMessage("Please check your internet connection.");
        setCancelable(false);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        update();
    }

    private void update() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (isShowing()) {
                dismiss();
            }
        } else if (!isShowing()) {
            show();
        }
    }

    public void onDestroy() {
        context.unregisterReceiver(receiver);
        dismiss();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public NoInternetDialog build() {
            return new NoInternetDialog(context);
        }
    }
}
