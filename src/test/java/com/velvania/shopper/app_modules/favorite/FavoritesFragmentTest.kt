/*
 * Robolectric tests of MainActivity's favourites tab and of SimilarProductsFragment, run with
 * Turkish resources against the backend from startBackend. setUp resets the AppDataBase singleton
 * and the stock alarm setting, so each test begins without local data. open selects the tab and
 * idles the main looper, and openLoaded also signs in and waits for the adapter's filtered rows.
 * row, menu and pickVariant drive the list, the row menu and the variant sheet. Results are read
 * from the UI and from the local favorites table. They are also read from RxBus events and from
 * the seed JSON, whose favorites, stock_alarms and carts arrays the backend changes.
 */
package com.velvania.shopper.app_modules.favorite

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvania.aniyuzuk.R
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.MainActivity
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.StartSupport.nextStarted
import com.velvania.shopper.app_modules.profile.AccountTestSupport.signIn
import com.velvania.shopper.StartSupport.openDialog
import com.velvania.shopper.StartSupport.startBackend
import com.velvania.shopper.StartSupport.waitForStarted
import com.velvania.shopper.StartSupport.waitUntil
import com.velvania.shopper.app_modules.favorite.similar.SimilarProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFactory
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.events.CartCountChangedEvent
import com.velvania.shopper.events.Events
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class FavoritesFragmentTest {

    private lateinit var seed: JsonObject
    /**
     * This getter reads the current seed on every call. A test edits the first customer before
     * signIn and open, so that the backend serves the edit.
     */
    private val customer get() = seed.getAsJsonArray("customers")[0].asJsonObject

    @Before
    fun setUp() {
        seed = startBackend()
        // Each test is a new app with new files: forget the database of the one before.
        AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Stock alarms are on, as the start settings say (SettingsStore keeps the first value it reads).
        SettingsStore.stockAlarmTag = InitModel.Settings.Tags.StockAlarm("rich_bar")
    }

    /** The favourites tab of the main screen. */
    private fun open(): FavoritesFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item makes the bottom navigation show the favourites fragment. Idling runs
        // the posted fragment transaction, and single() fails if no FavoritesFragment is found or
        // more than one is.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_favorites
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
    }

    /** Signed in, the tab with its rows loaded. */
    private fun openLoaded(count: Int = 3): FavoritesFragment {
        signIn()
        val fragment = open()
        // The default of 3 matches the first customer's seeded favourites. The list fills
        // asynchronously, so the test waits on the filtered size.
        waitUntil { fragment.adapter().productItemFiltered.size == count }
        return fragment
    }

    private fun FavoritesFragment.find(id: Int): View = requireView().findViewById(id)!!

    private fun FavoritesFragment.adapter() = (find(R.id.recycler_view) as RecyclerView).adapter as FavoritesAdapter

    /** A view of a row, once the list has laid it out. */
    private fun FavoritesFragment.row(position: Int, id: Int): View {
        val list = find(R.id.recycler_view) as RecyclerView
        list.scrollToPosition(position)
        // RecyclerView binds only rows near the viewport, so the test scrolls first and then waits
        // until a holder exists for the position.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    /** Taps a variant of the open sheet. */
    private fun pickVariant(position: Int): BottomSheetDialog {
        val sheet = openDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.variant_recycler_view)!!
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling runs the work the click posted, such as updating the row or closing the sheet,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /**
     * Counts rows of the favorites table with raw SQL through Room's open helper. use closes the
     * cursor even when count throws.
     */
    private fun favouritesInDb(): Int =
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
            .query("SELECT productId FROM favorites").use { it.count }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Picks an item of a row's menu. */
    private fun menu(fragment: FavoritesFragment, position: Int, item: Int) {
        fragment.row(position, R.id.show_extra_area).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with the menu item, which is how a user's choice
        // reaches the fragment.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the string exactly.
     * This finds buttons that tests know only by their label.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The similar products sheet of a category, as the favourites screen shows it. */
    private fun similar(categoryId: String): SimilarProductsFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = SimilarProductsFragment.newInstance(categoryId) {}
        sheet.show(main.supportFragmentManager, "SimilarProductsBottomSheetFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /**
     * Gives 0 until the sheet has set an adapter, so polling can start before the data arrives.
     */
    private fun SimilarProductsFragment.rows() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter?.itemCount ?: 0

    @Test
    fun signedOutShowsTheLoginPromptWhoseButtonOpensLogin() {
        val fragment = open()
        assertEquals(View.VISIBLE, fragment.find(R.id.need_login_container).visibility)
        assertEquals(View.GONE, fragment.find(R.id.recycler_view).visibility)
        fragment.find(R.id.login_button).performClick()
        // Tapping the login button in the signed-out prompt must start LoginActivity.
        assertEquals(LoginActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    fun signedInListsTheCustomersFavouritesAndKeepsThemLocally() {
        val fragment = openLoaded()
        assertEquals(listOf("Kırmızı Defter A5", "Basic Tişört", "Ahşap Yapboz 100 Parça"), fragment.adapter().productItemFiltered.map { it.title })
        // After the tab shows, the same three favourites are written to the local table
        // asynchronously.
        waitUntil { favouritesInDb() == 3 }
    }

    @Test
    fun noFavouritesShowsTheEmptyView() {
        customer.add("favorites", JsonArray())
        signIn()
        val fragment = open()
        waitUntil { fragment.adapter().emptyView.visibility == View.VISIBLE }
        // With no favourites the adapter still reports one item, the row that holds its empty
        // view.
        assertEquals(1, fragment.adapter().itemCount)
    }

    @Test
    fun aFailedLoadSaysSo() {
        signIn()
        // Set after signIn, so only the favourites request goes to an unreachable address and
        // fails.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        open()
        waitUntil { toast() == "Bir sorun oluştu, lütfen tekrar deneyin." }
    }

    @Test
    fun searchFiltersTheRows() {
        val fragment = openLoaded()
        (fragment.find(R.id.product_item_search_view) as SearchView).setQuery("defter", false)
        // After filtering, only product "1" remains of the three loaded rows.
        waitUntil { fragment.adapter().productItemFiltered.map { it.id } == listOf("1") }
    }

    @Test
    fun theVariantSheetShowsAnOldPriceOnlyAboveThePrice() {
        // The backpack sells at its old price; the shirt's size S has a price of its own and no old one.
        customer.add("favorites", JsonArray().apply { add("3"); add("4") })
        val shirt = seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asString == "3" }
        shirt.getAsJsonArray("variants")[0].asJsonObject.getAsJsonArray("children")[0].asJsonObject.addProperty("price", 100.0)
        val fragment = openLoaded(2)
        // This reads the latest dialog on every call, so it always sees the sheet that the last
        // click opened.
        val oldPrice = { (openDialog() as BottomSheetDialog).findViewById<View>(R.id.old_price_text)!!.visibility }
        // Row 1's sheet hides the old price. Row 0's sheet shows it at first and hides it only
        // after both variant levels are picked and the second lands on the child priced 100.0.
        fragment.row(1, R.id.add_to_cart_material_button).performClick()
        assertEquals(View.GONE, oldPrice())
        fragment.row(0, R.id.add_to_cart_material_button).performClick()
        assertEquals(View.VISIBLE, oldPrice())
        pickVariant(0)
        fragment.row(0, R.id.add_to_cart_material_button).performClick()
        pickVariant(0)
        assertEquals(View.GONE, oldPrice())
    }

    @Test
    fun aRowOpensTheProductDetail() {
        val fragment = openLoaded()
        fragment.row(1, R.id.cardview).performClick()
        val intent = waitForStarted()
        assertEquals(ProductDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("product_id"))
    }

    @Test
    fun aSimpleProductGoesStraightToTheCart() {
        // The subscription starts before the tab opens so that no cart event is missed. RxJava's
        // test() records the values.
        val counts = RxBus.listen(CartCountChangedEvent::class.java).test()
        val fragment = openLoaded()
        fragment.row(0, R.id.add_to_cart_material_button).performClick()
        waitUntil { counts.valueCount() == 1 }
        // The single event is expected to carry a cart count of 2.0, and a delta of 0.0 requires
        // an exact match.
        assertEquals(2.0, counts.values()[0].data.count, 0.0)
    }

    @Test
    fun aRefusalOtherThanMissingStockOpensTheDetail() {
        customer.add("favorites", JsonArray().apply { add("5"); add("7") })
        val fragment = openLoaded(2)
        fragment.row(0, R.id.add_to_cart_material_button).performClick()
        // The first refusal must open nothing, so the test waits until loading has stopped before
        // checking that no activity started.
        waitUntil { fragment.loadingViewModel.isLoading.value == false }
        assertNull(nextStarted())
        fragment.row(1, R.id.add_to_cart_material_button).performClick()
        // The second product's refusal is of another kind and must open that product's detail.
        assertEquals("7", waitForStarted().getStringExtra("product_id"))
    }

    @Test
    fun aProductWithVariantsAsksForBothLevelsThenGoesToTheCart() {
        val counts = RxBus.listen(CartCountChangedEvent::class.java).test()
        val fragment = openLoaded()
        // The row is looked up again on every call, because rebinding after each pick can replace
        // its views.
        val addToCart = { fragment.row(1, R.id.add_to_cart_material_button).performClick() }
        addToCart()
        pickVariant(0)
        // The first pick fixes the first-level variant. The next click asks for the second level,
        // where index 2 is picked, and the third click adds to the cart.
        assertEquals("Kırmızı", fragment.adapter().productItemFiltered[1].selectedFirstVariantItem)
        addToCart()
        pickVariant(2)
        addToCart()
        waitUntil { counts.valueCount() == 1 }
        val line = seed.getAsJsonArray("carts").map { it.asJsonObject }.first { it.get("id").asInt == 1 }.getAsJsonArray("lines").last().asJsonObject
        // The backend appends the new line to cart 1, carrying the variant chosen at the second
        // level.
        assertEquals(3013, line.get("variant_id").asInt)
    }

    @Test
    fun anOutOfStockVariantOffersTheStockAlarm() {
        val fragment = openLoaded()
        fragment.row(1, R.id.add_to_cart_material_button).performClick()
        pickVariant(0)
        fragment.row(1, R.id.add_to_cart_material_button).performClick()
        // Picking second-level index 1 gives a variant that is out of stock: the confirm button
        // hides and the stock alarm button is offered.
        val sheet = pickVariant(1)
        assertEquals("Stokta yok", fragment.adapter().productItemFiltered[1].stockStatusText)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.confirm_button)!!.visibility)
        val alarm = sheet.findViewById<View>(R.id.stock_alarm_button)!!
        alarm.performClick()
        waitUntil { toast() == "Stok alarmı eklendi." }
        // The alarm is stored with the customer as the product id and the variant id joined by a
        // colon.
        assertEquals("3:3012", customer.getAsJsonArray("stock_alarms")[0].asString)

        // An empty userId counts as signed out: the alarm button then toasts a prompt to sign in
        // and starts LoginActivity.
        AppSettings.UserSession.userId = ""
        alarm.performClick()
        assertEquals("Bu özellik için giriş yapmalısınız.", toast())
        assertEquals(LoginActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    fun deletingAFavouriteRemovesItEverywhere() {
        val changes = RxBus.listen(Events.FavoriteStateChanged::class.java).test()
        val fragment = openLoaded()
        waitUntil { favouritesInDb() == 3 }
        fragment.row(0, R.id.show_extra_area).performClick()
        menu(fragment, 0, R.id.delete)
        // The row disappears at once. The event, the local table and the backend's list update
        // later, so the test then waits for them.
        assertEquals(listOf("3", "5"), fragment.adapter().productItemFiltered.map { it.id })
        waitUntil { changes.valueCount() == 1 && favouritesInDb() == 2 }
        assertEquals("1", changes.values()[0].productId)
        assertFalse(changes.values()[0].isFavorite)
        assertEquals(listOf("3", "5"), customer.getAsJsonArray("favorites").map { it.asString })
    }

    @Test
    fun sessionExpiryWarnsAndLogsOut() {
        signIn()
        // The backend refuses this token, and the app is expected to toast, sign out and open
        // login.
        AppSettings.UserSession.token = "expired"
        open()
        assertEquals(LoginActivity::class.java.name, waitForStarted().component!!.className)
        assertTrue(ShadowToast.showedToast("Oturumunuzun süresi doldu, lütfen tekrar giriş yapın."))
        assertFalse(AppSettings.UserSession.isLoggedIn())
    }

    @Test
    fun similarProductsShowTheCategoryAndSeeAllOpensItsGallery() {
        val fragment = openLoaded()
        menu(fragment, 0, R.id.similar_products)
        val sheet = fragment.parentFragmentManager.findFragmentByTag("SimilarProductsBottomSheetFragment") as SimilarProductsFragment
        // The sheet for row 0's category is expected to load two rows before its "see all" button
        // becomes visible.
        waitUntil { sheet.rows() == 2 }
        val seeAll = sheet.requireView().withText("Tümünü Gör")!!
        waitUntil { seeAll.visibility == View.VISIBLE }
        seeAll.performClick()
        waitUntil { fragment.parentFragmentManager.fragments.any { it is ProductGalleryFactory } }
        // "See all" adds a gallery to the same fragment manager and closes the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun fewerThanTwoSimilarProductsShowTheEmptyState() {
        val sheet = similar("50")
        waitUntil { sheet.requireView().findViewById<View>(R.id.similar_products_empty_text)!!.visibility == View.VISIBLE }
        // For category "50" the sheet shows its empty text and binds no rows.
        assertEquals(0, sheet.rows())
    }

    @Test
    fun similarProductsRetryAfterAnError() {
        // The working address is kept so that it can be restored before retrying. The retry then
        // loads two rows for category "20".
        val backend = ApiConfig.baseUrl
        ApiConfig.baseUrl = "http://127.0.0.1:1/"
        val sheet = similar("20")
        val retry = sheet.requireView().withText("Tekrar Dene")!!
        waitUntil { retry.visibility == View.VISIBLE }
        ApiConfig.baseUrl = backend
        retry.performClick()
        waitUntil { sheet.rows() == 2 }
    }
}
