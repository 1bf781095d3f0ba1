package com.velvania.shopper

import android.app.Activity
import com.velvania.shopper.util.Share

/** Counts the moments that lead to asking the user for a rating, kept in Share. */
class RateAppManager {
    enum class Condition { SEARCHED_X_TIMES }

    fun track(condition: Condition, activity: Activity) {
        // One counter per condition, e.g. rate_app_searched_x_times.
        val key = "rate_app_" + condition.name.lowercase()
        Share.put(key, Share.getInt(key, 0) + 1)
    }
}
