/*
 * Drives the address screens of MainActivity under Robolectric against the backend that setUp
 * starts, for a customer whose only address is titled Ev. setUp first runs a SplashPresenter until
 * its token callback fires, then signs in; each test opens the list from the account tab and
 * reaches the add or edit form from it. Form fields are found by the visible text of their row
 * title, so the helpers depend on the exact starred Turkish labels. Results are checked in the
 * list and, once, by asking the backend directly.
 */
package com.velvania.shopper.app_modules.address

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.MainActivity
import com.velvania.shopper.app_modules.app_opening.SplashPresenter
import com.velvania.shopper.app_modules.app_opening.SplashView
import com.velvania.shopper.app_modules.profile.AccountTestSupport
import com.velvania.shopper.app_modules.profile.AccountTestSupport.findText
import com.velvania.shopper.app_modules.profile.AccountTestSupport.idleUntil
import com.velvania.shopper.app_modules.profile.AccountTestSupport.rowTexts
import com.velvania.shopper.app_modules.profile.AccountTestSupport.signIn
import com.velvania.shopper.network.service.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** My addresses, opened from the account tab for the seed customer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * Assigned only by openAddresses, so any helper that reads it must run after that call.
     */
    private lateinit var activity: MainActivity
    /**
     * Handed to AccountTestSupport.openMain; tearDown takes down every controller it holds.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        AccountTestSupport.startBackend()
        // The splash keeps the start settings, the address fields among them.
        var kept = false
        // Only onTokenReceived matters here: it sets kept. A token failure fails setUp with the
        // presenter's message, and the navigation and warning callbacks are ignored.
        SplashPresenter(object : SplashView {
            override fun onTokenReceived() { kept = true }
            override fun onTokenFailed(message: String) = throw AssertionError(message)
            override fun onNavigationReady(ready: Boolean) {}
            override fun showConnectionWarning() {}
        }).start()
        // signIn runs only after the presenter reports the token, so the sign-in starts from kept
        // start settings.
        idleUntil { kept }
        signIn()
    }

    /**
     * Each controller is wrapped in runCatching, so one that fails to pause, stop or destroy
     * neither stops the others nor replaces the test's own result.
     */
    @After
    fun tearDown() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The view of the most recently added fragment, which is the screen in front. requireView
     * throws if that fragment has no view yet.
     */
    private fun screen() = activity.supportFragmentManager.fragments.last().requireView()

    /** The address list, opened by the account tab's "Adreslerim" row. */
    private fun openAddresses(): RecyclerView {
        activity = AccountTestSupport.openMain(opened)
        // The row is found by its text, so a changed label breaks every test here.
        AccountTestSupport.clickRow(AccountTestSupport.accountTab(activity).findViewById(R.id.recycler_view)!!, "Adreslerim")
        val list = screen().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Loading is asynchronous. The wait ends only when exactly one row, Ev, is shown, so each
        // test starts from the seed list.
        idleUntil { rowTexts(list, R.id.title) == listOf("Ev") }
        return list
    }

    private fun openForm(tap: () -> Unit): View {
        tap()
        // tap may only start the navigation. The form view is read once AddressDetailFragment is
        // on top.
        idleUntil { activity.supportFragmentManager.fragments.last() is AddressDetailFragment }
        return screen()
    }

    /**
     * The label's parent is taken as the field's row, so input and spinner search only inside that
     * one field. An unknown title throws on the !!.
     */
    private fun row(form: View, title: String) = findText(form, title)!!.parent as View

    private fun input(form: View, title: String) = row(form, title).findViewById<EditText>(R.id.edit_text)!!

    private fun spinner(form: View) = row(form, "Şehir *").findViewById<Spinner>(R.id.spinner)!!

    /**
     * Only the named fields are set. Every other field keeps what the form showed.
     */
    private fun fill(form: View, values: Map<String, String>) = values.forEach { (title, value) -> input(form, title).setText(value) }

    /**
     * The wait ends only on this exact toast text, so a save that shows a different message keeps
     * waiting instead of failing at once.
     */
    private fun save(form: View, message: String) {
        form.findViewById<View>(R.id.save_button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
    }

    @Test
    fun anAddressAddedThroughTheFormIsListedAndATapChangesIt() {
        val list = openAddresses()
        var form = openForm { screen().findViewById<View>(R.id.add_address_button)!!.performClick() }
        assertEquals("Yeni Adres Ekle", form.findViewById<TextView>(R.id.title)!!.text)
        fill(form, mapOf("Adres Başlığı *" to "İş", "Ad Soyad *" to "Deniz Yılmaz", "Telefon *" to "5329876543", "Adres *" to "Atatürk Bulv. No: 10 Çankaya"))
        // Position 2 of the city spinner is the city that the edit form later shows as Ankara.
        spinner(form).setSelection(2)
        findText(form, "Kurumsal fatura istiyorum")!!.performClick()
        save(form, "Adresiniz kaydedildi.")
        // The same RecyclerView from openAddresses is checked again. The new address must appear
        // in it as a second row after Ev.
        idleUntil { rowTexts(list, R.id.title) == listOf("Ev", "İş") }
        assertEquals("Atatürk Bulv. No: 10 Çankaya", rowTexts(list, R.id.address)[1])
        // A successful save returns to the list fragment instead of leaving the form in front.
        assertTrue(activity.supportFragmentManager.fragments.last() is NewAddressListFragment)

        // Row 1 is the address just added, so the form opens in edit mode with its saved values.
        form = openForm { list.getChildAt(1).performClick() }
        assertEquals("Adresi Düzenle", form.findViewById<TextView>(R.id.title)!!.text)
        assertEquals("Ankara", spinner(form).selectedItem)
        assertTrue((findText(form, "Kurumsal fatura istiyorum") as android.widget.CheckBox).isChecked)
        // Only the title is changed. The update must keep the city and the invoice box, and the
        // list must show the new title.
        fill(form, mapOf("Adres Başlığı *" to "Ofis"))
        save(form, "Adresiniz güncellendi.")
        idleUntil { rowTexts(list, R.id.title) == listOf("Ev", "Ofis") }
    }

    @Test
    fun aRequiredFieldLeftEmptyShowsTheRefusalAndAddsNothing() {
        val list = openAddresses()
        val form = openForm { screen().findViewById<View>(R.id.add_address_button)!!.performClick() }
        // The Adres field is left out of the map, so it stays empty.
        fill(form, mapOf("Adres Başlığı *" to "İş", "Ad Soyad *" to "Deniz Yılmaz", "Telefon *" to "5329876543"))
        spinner(form).setSelection(1)
        // The refusal toast names the missing field.
        save(form, "Lütfen Adres alanını doldurun.")
        assertTrue(activity.supportFragmentManager.fragments.last() is AddressDetailFragment)
        // Reads the address list straight from the backend with the app's headers: still only the
        // seed address, so nothing was sent.
        assertEquals(1, ApiClient.getService().getAddresses(ApiConfig.HeaderMapFactory.createHeaderMap()).execute().body()!!.data!!.size)
        assertEquals(listOf("Ev"), rowTexts(list, R.id.title))
    }
}
