/*
 * Checks the basket tab of MainActivity under Robolectric, on a tall screen so more rows fit and
 * are laid out at once. openBasket cuts the seed to one language and one currency without a
 * country question, so the splash starts the main screen directly. It can also sign in through
 * LoginActivity and put more products into the cart over ApiClient, then builds MainActivity from
 * the last started intent and selects the basket tab. Assertions read the fragment's visible
 * texts, and read cart, favourites and coupon state straight from the backend with the app's own
 * header map. Expected strings are Turkish, including the amount formatting.
 */
package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.MainActivity
import com.velvania.shopper.StartSupport.openDialog
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.texts
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.app_opening.SplashActivity
import com.velvania.shopper.app_modules.common.LastViewedViewHolder
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.network.service.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The basket tab of the main screen, signed in as the seed customer (product 2 x 1 in the cart). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class BasketFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so the coupon test can recreate the main screen.
     */
    private lateinit var mainController: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    /**
     * Reset by showBasketTab whenever the tab is selected, because the tab's fragment is looked up
     * again by tag.
     */
    private lateinit var fragment: BasketFragment

    /** Starts the app as Android does, signs in and opens the basket tab of the main screen. */
    private fun openBasket(signIn: Boolean = true, extraProductIds: List<String> = listOf()) {
        val seed = startBackend()
        // Single language and currency and no country question, so the splash starts MainActivity
        // without any dialog.
        seed.add("languages", JsonArray().apply { add(seed.getAsJsonArray("languages")[0]) })
        seed.add("currencies", JsonArray().apply { add(seed.getAsJsonArray("currencies")[0]) })
        seed.getAsJsonObject("settings").addProperty("show_country", false)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Without a sign-in, this guest intent is the one MainActivity is built from.
        var mainIntent = waitForStarted()
        if (signIn) {
            // class_name makes the login start MainActivity on success. Its intent then replaces
            // the guest one.
            val login = Robolectric.buildActivity(LoginActivity::class.java,
                Intent(app, LoginActivity::class.java).putExtra("class_name", MainActivity::class.java.name)).setup().get()
            login.findViewById<EditText>(R.id.email_edit_text)!!.setText("deniz@velvania.test")
            login.findViewById<EditText>(R.id.password_edit_text)!!.setText("Velvania123")
            login.findViewById<View>(R.id.login_button)!!.performClick()
            mainIntent = waitForStarted()
        }
        // Runs after the sign-in and completes on the test thread, so the extra products are
        // already in the signed-in cart when the screen first loads.
        extraProductIds.forEach { ApiClient.getService().addToCart(params("product_id" to it)).execute() }
        mainController = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        main = mainController.get()
        showBasketTab()
    }

    private fun showBasketTab() {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_basket
        // The tab's fragment is found by the tag tab_ followed by the menu item id.
        fragment = main.supportFragmentManager.findFragmentByTag("tab_${R.id.tab_basket}") as BasketFragment
        // Either a total line or the empty text means the tab has finished loading, whichever
        // state the cart is in.
        waitUntil { texts().any { it.startsWith("Toplam") } || view(R.id.empty_text).isShown }
    }

    /**
     * Starts from the app's header map and adds the given pairs on top. Both the cart reads and
     * the addToCart calls use it.
     */
    private fun params(vararg pairs: Pair<String, Any>) = ApiConfig.HeaderMapFactory.createHeaderMap().apply { putAll(pairs) }

    private fun cart(): GetCartResponseItem.DataBean = ApiClient.getService().getCart(params()).execute().body()!!.data!!

    private fun texts() = texts(fragment.requireView())

    private fun view(id: Int): View = fragment.requireView().findViewById<View>(id)!!

    /**
     * The holder exists only while its section is laid out, otherwise the !! throws. That is why
     * the product test scrolls before reading section 3.
     */
    private fun section(position: Int): RecyclerView.ViewHolder =
        (view(R.id.recyclerview) as RecyclerView).findViewHolderForAdapterPosition(position)!!

    /** The cart row of the product with this title. */
    private fun row(title: String): View {
        // Section 0 holds the nested list of cart rows. Only laid-out rows are searched, and the
        // first one with this exact title is returned.
        val list = (section(0) as SectionViewHolder).recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)!!.text == title }
    }

    private fun tap(row: View, id: Int) = row.findViewById<View>(id)!!.performClick()

    /**
     * Compares the whole line, for example Toplam: 240,00 TL, not just a prefix.
     */
    private fun waitForTotal(total: String) = waitUntil { texts().contains("Toplam: $total") }

    @Test
    fun showsTheCartItemsAndCampaigns() {
        openBasket()
        // Texts are trimmed before comparing. The quantity line keeps its inner double space.
        val texts = texts().map { it.trim() }
        for (text in listOf("Kalem Seti 12 Renk", "120,00 TL", "150,00 TL", "1  Adet", "2 iş gününde kargoda.",
                "Hediye paketi istiyorum ( 15,00 TL )", "Kampanyalar", "Sepette %10 indirim", "Tüm ürünlerde sepette %5 indirim.", "Toplam: 120,00 TL"))
            assertTrue("$text in $texts", texts.contains(text))
        assertFalse(view(R.id.empty_text).isShown)
    }

    @Test
    fun aGuestsEmptyCartShowsTheEmptyState() {
        openBasket(signIn = false)
        assertTrue(view(R.id.empty_text).isShown)
        assertFalse(view(R.id.recyclerview).isShown)
        assertFalse(view(R.id.summary_layout).isShown)
    }

    @Test
    fun plusAndMinusChangeTheQuantityWithinStockAndMinimum() {
        openBasket()
        // At the minimum of 1, minus is refused with a toast and no request changes the count.
        tap(row("Kalem Seti 12 Renk"), R.id.minus_button)
        assertEquals("Bu üründen en az 1 adet alınabilir.", ShadowToast.getTextOfLatestToast())
        tap(row("Kalem Seti 12 Renk"), R.id.plus_button)
        // One plus makes 2 x 120,00 TL = 240,00 TL. The next makes 360,00 TL.
        waitForTotal("240,00 TL")
        tap(row("Kalem Seti 12 Renk"), R.id.plus_button)
        waitForTotal("360,00 TL")
        // Cleared so the next assertion sees only the toast from the refused plus.
        ShadowToast.reset()
        tap(row("Kalem Seti 12 Renk"), R.id.plus_button)
        // At a stock of 3, a further plus is refused, and the backend still holds a count of 3.
        assertEquals("Bu üründen stokta 3 adet var.", ShadowToast.getTextOfLatestToast())
        assertEquals(3.0, cart().products!![0].count, 0.0)
    }

    private fun writeNote(title: String, button: Int, text: String) {
        // The note dialog is taken to be the latest one open after the button is tapped.
        tap(row(title), button)
        val dialog = openDialog()!!
        dialog.findViewById<EditText>(R.id.edit)!!.setText(text)
        dialog.findViewById<View>(R.id.button_ok)!!.performClick()
    }

    @Test
    fun giftPackageAndNotesAreStored() {
        // No row has a note written yet: each change sends the missing one as empty.
        openBasket(extraProductIds = listOf("6", "1"))
        tap(row("Kalem Seti 12 Renk"), R.id.checkbox_gift)
        // With the gift package on, the total must include the 15,00 TL fee shown in the checkbox
        // label.
        waitForTotal("265,00 TL")
        assertTrue(row("Kalem Seti 12 Renk").findViewById<CheckBox>(R.id.checkbox_gift)!!.isChecked)
        writeNote("Kalem Seti 12 Renk", R.id.add_order_note, "  Kapıya bırakın  ")
        // Once an order note exists, the button's label changes to update the note.
        waitUntil { row("Kalem Seti 12 Renk").findViewById<TextView>(R.id.add_order_note)!!.text == "Sipariş notunu güncelle" }
        val product = cart().products!![0]
        assertEquals(true, product.is_gift_package_active)
        // The surrounding spaces are trimmed before the note is stored.
        assertEquals("Kapıya bırakın", product.order_notes)
        assertEquals("", product.gift_notes)
        assertEquals("Hediye notu ekle", row("Kalem Seti 12 Renk").findViewById<TextView>(R.id.add_gift_note)!!.text)

        writeNote("Roman: Deniz Feneri", R.id.add_order_note, "Hızlı gönderin")
        writeNote("Kırmızı Defter A5", R.id.add_gift_note, "Mutlu yıllar")
        // The cart lists products in the order they were added, so index 1 is product 6 and index
        // 2 is product 1.
        waitUntil { cart().products!![2].gift_notes == "Mutlu yıllar" }
        assertEquals(listOf("Hızlı gönderin", ""), cart().products!![1].let { listOf(it.order_notes, it.gift_notes) })
        assertEquals("", cart().products!![2].order_notes)
    }

    @Test
    fun theDeleteSheetRemovesOneAndMovesOneToFavourites() {
        openBasket(extraProductIds = listOf("6"))
        tap(row("Roman: Deniz Feneri"), R.id.remove_button)
        // The bottom sheet is a child fragment of the basket fragment. Its buttons are reachable
        // only once its view exists.
        waitUntil { fragment.childFragmentManager.findFragmentByTag("DeleteBasketItemSheet")?.view != null }
        fragment.childFragmentManager.findFragmentByTag("DeleteBasketItemSheet")!!.requireView().findViewById<View>(R.id.remove_button)!!.performClick()
        waitUntil { !texts().contains("Roman: Deniz Feneri") }
        assertTrue(texts().contains("Kalem Seti 12 Renk"))

        tap(row("Kalem Seti 12 Renk"), R.id.remove_button)
        waitUntil { fragment.childFragmentManager.findFragmentByTag("DeleteBasketItemSheet")?.view != null }
        // The favourite button removes the row and saves the product, so the cart becomes empty
        // and product 2 appears among the favourites.
        fragment.childFragmentManager.findFragmentByTag("DeleteBasketItemSheet")!!.requireView().findViewById<View>(R.id.favorite_button)!!.performClick()
        waitUntil { view(R.id.empty_text).isShown }
        val favorites = ApiClient.getService().getFavorites(params()).execute().body()!!.data!!.map { it.id }
        assertTrue(favorites.toString(), favorites.contains("2"))
    }

    @Test
    fun removeAllEmptiesTheCart() {
        openBasket(extraProductIds = listOf("6"))
        // With two products in the cart, one tap removes both.
        view(R.id.remove_all_button).performClick()
        waitUntil { view(R.id.empty_text).isShown }
        assertTrue(cart().products!!.isEmpty())
    }

    @Test
    fun choosingACampaignAppliesItToTheTotals() {
        openBasket()
        val campaigns = (section(1) as CampaignContainerViewHolder).itemView.findViewById<RecyclerView>(R.id.recyclerview)!!
        campaigns.getChildAt(0).performClick()
        // The first campaign takes 10% of 120,00 TL: 12,00 TL off, leaving 108,00 TL.
        waitForTotal("108,00 TL")
        assertTrue(texts().contains("İndirim: 12,00 TL"))
        // Looked up again after the refresh, because the rows may have been rebound. Only the
        // chosen campaign is checked.
        val campaignRows = (section(1) as CampaignContainerViewHolder).itemView.findViewById<RecyclerView>(R.id.recyclerview)!!
        assertTrue(campaignRows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.isChecked)
        assertFalse(campaignRows.getChildAt(1).findViewById<CheckBox>(R.id.checkbox)!!.isChecked)
    }

    @Test
    fun aCouponIsAppliedAndAWrongOrEmptyCodeIsTold() {
        openBasket()
        fun apply(code: String) {
            view(R.id.coupon_button).performClick()
            waitUntil { openDialog() != null }
            openDialog()!!.findViewById<EditText>(R.id.coupon_input)!!.setText(code)
            openDialog()!!.findViewById<View>(R.id.apply_button)!!.performClick()
        }
        // A blank code is refused before any request and the dialog stays open, so it is cancelled
        // by hand.
        apply("  ")
        assertEquals("Lütfen kupon kodunu girin.", ShadowToast.getTextOfLatestToast())
        assertTrue(openDialog() != null)
        openDialog()!!.findViewById<View>(R.id.cancel_button)!!.performClick()

        apply("YANLIS")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Kupon kodu geçersiz." }
        apply("HOSGELDIN")
        // The valid coupon brings the 120,00 TL cart down to 95,00 TL, and the backend stores the
        // code on the cart.
        waitForTotal("95,00 TL")
        assertEquals("HOSGELDIN", cart().coupon_code)

        // Rebuilt with the screen, the open dialog has lost what it reports to: it closes.
        view(R.id.coupon_button).performClick()
        waitUntil { openDialog() != null }
        // Recreating the activity rebuilds the fragment, and the open coupon dialog must not
        // survive it.
        mainController.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(openDialog())
    }

    @Test
    fun aProductAddedOnTheFavouritesTabShowsInTheBasketTab() {
        openBasket()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_favorites
        val favorites = main.supportFragmentManager.findFragmentByTag("tab_${R.id.tab_favorites}")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Favourites load asynchronously. The wait ends once the notebook's row is laid out.
        waitUntil { (0 until favorites.childCount).any { favorites.getChildAt(it).findViewById<TextView>(R.id.favorite_title_text)!!.text == "Kırmızı Defter A5" } }
        (0 until favorites.childCount).map { favorites.getChildAt(it) }.first { it.findViewById<TextView>(R.id.favorite_title_text)!!.text == "Kırmızı Defter A5" }
            .findViewById<View>(R.id.add_to_cart_material_button)!!.performClick()
        // The add happens on another tab, so the backend cart is polled for the second product
        // first.
        waitUntil { cart().products!!.size == 2 }
        // Selecting the tab again reloads the basket, which must then show both products.
        showBasketTab()
        waitUntil { texts().contains("Kırmızı Defter A5") }
        assertTrue(texts().contains("Kalem Seti 12 Renk"))
    }

    @Test
    fun theProductSectionsShowTheirProductsAndTheLastViewedOneOpensItsDetail() {
        openBasket()
        // Opening product 9's detail makes it a recently viewed product, which the basket's
        // sections then show.
        Robolectric.buildActivity(ProductDetailActivity::class.java, ProductDetailActivity.newIntent(app, "9", null)).setup()
        waitUntil { texts().containsAll(listOf("Önerilen ürünler", "Çocuk Kitabı: Uçan Balon", "Kişiye Özel Kupa")) }
        (view(R.id.recyclerview) as RecyclerView).scrollToPosition(3)
        waitUntil { texts().containsAll(listOf("Son gezdiğiniz ürünler", "Türk Kahvesi")) }
        (section(3) as LastViewedViewHolder).itemView.findViewById<RecyclerView>(R.id.recyclerview)!!.getChildAt(0).performClick()
        val detail = waitForStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail.component!!.className)
        // Tapping the first last-viewed product starts the detail screen with its product id.
        assertEquals("9", detail.getStringExtra("product_id"))
    }
}
