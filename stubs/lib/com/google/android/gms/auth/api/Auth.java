// Stands in for Google sign-in's entry point (com.google.android.gms:play-services-auth), which no
// reachable registry serves. Signing out of Google is logged; there is no Google session here.
package com.google.android.gms.auth.api;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    /**
     * Only logs; Google's signOut clears the signed-in account and returns a PendingResult.
     */
    public static final GoogleSignInApi GoogleSignInApi = client -> Log.i("GoogleSignIn", "Google sign-out");

    private Auth() {
    }
}
