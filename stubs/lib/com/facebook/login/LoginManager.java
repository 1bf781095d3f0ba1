// Stands in for Facebook Login (com.facebook.android:facebook-login), which no reachable registry
// serves. The app only signs out through it; there is no Facebook session here to end.
package com.facebook.login;

import android.util.Log;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; Facebook's logOut also clears the current access token and profile.
     */
    public void logOut() {
        Log.i("LoginManager", "Facebook logout");
    }
}
