// Stands in for Google Play services' GoogleApiAvailability (com.google.android.gms:play-services-base),
// which no reachable registry serves: whether the Play services app is on the device.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 (SUCCESS) when installed, else 1 (SERVICE_MISSING). */
    public int isGooglePlayServicesAvailable(Context context) {
        // Unlike Play services, this ignores outdated or disabled installs.
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
