package com.velvania.shopper.app_modules.favorite

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.network.service.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {

    private lateinit var seed: JsonObject

    @Before
    fun setUp() {
        seed = startBackend()
    }

    /** Signs the seed customer in at the backend, as LoginActivity does. */
    private fun signIn() {
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["email"] = "deniz@velvania.test"
        params["password"] = "Velvania123"
        val user = ApiClient.getService().login(params).execute().body()!!.data!![0]
        AppSettings.UserSession.token = user.token!!
        AppSettings.UserSession.userId = user.user_id!!
    }

    /** The favourites tab of the main screen. */
    private fun open(): FavoritesFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
    }

    private fun FavoritesFragment.find(id: Int): View = requireView().findViewById(id)!!

    @Test
    fun signedOutShowsTheLoginPromptWhoseButtonOpensLogin() {
        val fragment = open()
        assertEquals(View.VISIBLE, fragment.find(R.id.need_login_container).visibility)
        assertEquals(View.GONE, fragment.find(R.id.recycler_view).visibility)
        fragment.find(R.id.login_button).performClick()
        assertEquals(LoginActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    fun signedInListsTheCustomersFavourites() {
        signIn()
        val fragment = open()
        val list = fragment.find(R.id.recycler_view) as RecyclerView
        val adapter = list.adapter as FavoritesAdapter
        waitUntil { adapter.productItemFiltered.size == 3 }
        assertEquals(listOf("Kırmızı Defter A5", "Basic Tişört", "Ahşap Yapboz 100 Parça"), adapter.productItemFiltered.map { it.title })
    }
}
