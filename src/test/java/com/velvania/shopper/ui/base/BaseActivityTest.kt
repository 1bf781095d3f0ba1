/*
 * One Robolectric test showing that after the user's language is set to "ar", a newly built
 * BaseActivity uses Arabic as its first locale and lays out right to left. No qualifiers are set
 * here, so the locale comes from the activity itself.
 */
package com.velvania.shopper.ui.base

import android.view.View
import com.velvania.shopper.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun screensOpenInTheLanguageTheUserPicked() {
        AppSettings.UserSession.languageId = "ar"
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertEquals("ar", activity.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.resources.configuration.layoutDirection)
    }
}
