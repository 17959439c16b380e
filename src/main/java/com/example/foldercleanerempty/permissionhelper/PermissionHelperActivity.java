/*
 * Base activity that checks and requests runtime permissions and reports the outcome to a
 * PermissionResult callback. askCompactPermissions stores the callback and sends the request under
 * a fixed code. onRequestPermissionsResult later matches that code and routes the answer to the
 * stored callback. Each call to askCompactPermissions replaces the stored callback, so only the
 * latest caller is answered.
 */
package com.example.foldercleanerempty.permissionhelper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and hands the answer to a PermissionResult.
 */
public class PermissionHelperActivity extends AppCompatActivity {
    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 101;
    private PermissionResult permissionResult;

    public interface PermissionResult {
        void permissionGranted();

        void permissionDenied();

        void permissionForeverDenied();
    }

    /**
     * True when every listed permission is granted; an empty array also gives true.
     */
    public boolean isPermissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askCompactPermissions(String[] permissions, PermissionResult result) {
        permissionResult = result;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || permissionResult == null) {
            return;
        }
        // The first refused permission, in request order, decides the single callback; for
        // example, granted then refused with no rationale reports forever-denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // No rationale to show means the user chose "don't ask again".
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permissionResult.permissionDenied();
                } else {
                    permissionResult.permissionForeverDenied();
                }
                return;
            }
        }
        // Empty results mean the request was interrupted: no answer.
        if (grantResults.length > 0) {
            permissionResult.permissionGranted();
        }
    }
}
