// Stands in for Firebase Cloud Messaging's service base class (com.google.firebase:firebase-messaging),
// which no reachable registry serves with what it needs: nothing delivers pushes here, so a new token
// or a message reaches the app's receiver only when a caller hands it over, as FCM would on its worker thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
