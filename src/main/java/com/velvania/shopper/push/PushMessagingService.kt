package com.velvania.shopper.push

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.app_modules.app_opening.SplashActivity
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity

/**
 * The app's push receiver. A new token is kept for the splash to register with the shop; a message
 * is kept unread in the device's notifications and shown, and its tap opens the splash with the
 * extras the splash reads.
 */
class PushMessagingService : FirebaseMessagingService() {

    companion object {
        private const val CHANNEL_ID = "notifications"
    }

    override fun onNewToken(token: String) {
        // The new token replaces any earlier one, and the flag marks it unregistered until
        // DeviceRegistration succeeds.
        AppSettings.UserSession.firebaseToken = token
        AppSettings.UserSession.isDeviceRegistrationNeeded = true
    }

    /** Runs on the push service's worker thread, so the row is written here. */
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val notification = NotificationEntity().apply {
            // Ids grow, as the notification center lists the newest first.
            id = data["id"]?.toIntOrNull() ?: (System.currentTimeMillis() / 1000).toInt()
            title = data["title"] ?: ""
            body = data["body"] ?: ""
            url = data["url"] ?: ""
        }
        // The row is written before the notification is shown, so it exists by the time the tap
        // opens the splash.
        AppDataBase.getInstance(this).notificationDao().insert(notification)

        val intent = Intent(this, SplashActivity::class.java)
            .putExtra("url", notification.url)
            .putExtra("notification_title", notification.title)
            .putExtra("notification_body", notification.body)
            .putExtra("notification_id", notification.id.toLong())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Using notification.id as the request code keeps each tap's PendingIntent apart.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        val tap = PendingIntent.getActivity(this, notification.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = NotificationManagerCompat.from(this)
        // Creating the channel on every message is harmless; an existing channel keeps the
        // importance it was made with.
        manager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getString(R.string.notifications)).build())
        // Using the same id as the row means a repeated id replaces the notification already
        // shown.
        manager.notify(notification.id, NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build())
    }
}
