// Stands in for Google sign-in (com.google.android.gms:play-services-auth), which no reachable
// registry serves.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {
    void signOut(GoogleApiClient client);
}
