package com.velvania.shopper.util

import android.content.Intent
import android.os.Bundle
import com.velvania.shopper.MainActivity
import com.velvania.shopper.VelvaniaApplication

/**
 * Where a flavor's own notification service takes over the app's opening. This build has no
 * flavor, so the notification's extras go to the main screen.
 */
object FlavorCommunicationBridgeWithProject {

    fun handleAppOpeningForExternalNotificationService(extras: Bundle) {
        val context = VelvaniaApplication.getContext()
        // An application context is not an activity, so NEW_TASK is required. CLEAR_TASK then
        // drops the existing task, leaving the main screen alone in it.
        context.startActivity(
            Intent(context, MainActivity::class.java).putExtras(extras)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
