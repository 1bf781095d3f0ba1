// Stands in for firetrap PermissionHelper (com.github.firetrap:PermissionHelper), which no reachable registry serves:
// asks an Activity for runtime permissions and runs the grant or deny action, as the app calls it.
package com.firetrap.permissionhelper.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.firetrap.permissionhelper.action.OnDenyAction;
import com.firetrap.permissionhelper.action.OnGrantAction;

public class PermissionHelper {
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionBuilder build(String... permissions) {
        return new PermissionBuilder(activity, permissions);
    }

    public static class PermissionBuilder {
        private final Activity activity;
        private final String[] permissions;
        private OnGrantAction onGrantAction;
        private OnDenyAction onDenyAction;
        private int requestCode;

        PermissionBuilder(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionBuilder onPermissionsGranted(OnGrantAction onGrantAction) {
            this.onGrantAction = onGrantAction;
            return this;
        }

        public PermissionBuilder onPermissionsDenied(OnDenyAction onDenyAction) {
            this.onDenyAction = onDenyAction;
            return this;
        }

        /** Grants at once when every permission is held; otherwise asks the user. */
        public PermissionBuilder request(int requestCode) {
            this.requestCode = requestCode;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    return this;
                }
            }
            if (onGrantAction != null) onGrantAction.call(requestCode);
            return this;
        }

        /** A denial is "forever" when the system will no longer show the request for it. */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) return;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean deniedForever = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                    if (onDenyAction != null) onDenyAction.call(requestCode, deniedForever);
                    return;
                }
            }
            if (grantResults.length > 0 && onGrantAction != null) onGrantAction.call(requestCode);
        }
    }
}
