package com.pelralin.krishisupervisor;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {

    /**
     * Check current permissions
     *
     * @param permissions to check
     * @return true if all given permissions are granted
     */
    protected boolean checkPermissions(final String[] permissions) {
        // Nothing to check, so an absent or empty array counts as all granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (final String permission : permissions) {
            // Using &= instead of returning early checks every permission, even after one is
            // already denied.
            allGranted &= ContextCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }

        return allGranted;
    }

    /**
     * Combines the grant results and forwards them to
     * {@link #onRequestPermissionResult(int, boolean)}.
     */
    @Override public void onRequestPermissionsResult(final int requestCode,
                                                     @NonNull final String[] permissions,
                                                     @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The platform can deliver grantResults empty when a request is cancelled; nothing was
        // granted then.
        boolean allGranted = grantResults.length > 0;
        for (final int grantResult : grantResults) {
            allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }

        onRequestPermissionResult(requestCode, allGranted);
    }

    /**
     * Client should override this method to handle permission request callback
     *
     * @param requestCode The request code passed in
     * @param accepted flag indicate current permissions fully accepted or not
     */
    protected void onRequestPermissionResult(final int requestCode,
                                             final boolean accepted) {
        // Client should override this method
    }

    /**
     * Helper method to show toast
     * @param message toast message
     */
    protected void showToast(@NonNull final String message) {
        // Posting to the UI thread lets this method be called from background threads. Toasts must
        // be shown on the main thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
