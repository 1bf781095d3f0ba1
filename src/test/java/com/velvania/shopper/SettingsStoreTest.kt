/*
 * Tests that SettingsStore values written in one simulated process come back correctly in the
 * next. Each Process defines its own copy of the SettingsStore class, so its statics and caches
 * start empty, while the storage underneath is shared. Process reads and writes properties by name
 * through the generated getters and setters. asApp temporarily swaps the app configuration of
 * ApplicationsManager.
 */
package com.velvania.shopper

import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.CurrencyItem
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    /**
     * SettingsStore as one app process sees it: a class of its own (so its own statics and caches)
     * over this test's storage.
     */
    private class Process {
        private val store: Any = run {
            val name = SettingsStore::class.java.name
            val parent = SettingsStore::class.java.classLoader!!
            // The class is defined again from the same class file in a child loader that answers
            // only that name itself. Every other class, including the models and the storage,
            // comes from the parent and is shared.
            val bytes = parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
            object : ClassLoader(parent) {
                // findLoadedClass returns the copy that is already defined, because defining the
                // same name twice in one loader fails.
                override fun loadClass(n: String, resolve: Boolean): Class<*> =
                    if (n == name) findLoadedClass(n) ?: defineClass(n, bytes, 0, bytes.size) else super.loadClass(n, resolve)
            }.loadClass(name).getField("INSTANCE").get(null)
        }

        /**
         * For example, "languageList" finds getLanguageList or setLanguageList. If there is no
         * such method, first throws NoSuchElementException.
         */
        private fun accessor(prefix: String, property: String) =
            store.javaClass.methods.first { it.name == prefix + property.replaceFirstChar(Char::uppercase) }

        operator fun get(property: String): Any? = accessor("get", property).invoke(store)
        operator fun set(property: String, value: Any?) { accessor("set", property).invoke(store, value) }
    }

    private fun asApp(appName: ApplicationsManager.AppName, block: () -> Unit) {
        // The private config is swapped for one with the given app name and empty or false values
        // elsewhere. finally restores the original even when an assertion in the block fails.
        val field = ApplicationsManager::class.java.getDeclaredField("config").apply { isAccessible = true }
        val own = field.get(ApplicationsManager.instance)
        field.set(ApplicationsManager.instance, ApplicationsManager.AppConfig(appName, "", "", false, false, false))
        try { block() } finally { field.set(ApplicationsManager.instance, own) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun storedSettingsComeBackInTheNextProcess() {
        Process().apply {
            // The names are stored in other languages, so the next process must replace each with
            // its own name.
            this["languageList"] = arrayListOf(LanguageItem("tr", "Turkish"), LanguageItem("ku", "Kurdish"), LanguageItem("en", "İngilizce"))
            this["currencyList"] = arrayListOf(CurrencyItem("TRY"), CurrencyItem("USD"))
            // start data without these lists stores them empty
            this["addressFields"] = null
            this["minOrderCounts"] = null
        }

        val next = Process()
        // each language in its own language, sorted by that name
        assertEquals(listOf("English", "Türkçe"), (next["languageList"] as List<LanguageItem>).filter { it.id != "ku" }.map { it.name })
        assertEquals(listOf("en", "ku", "tr"), (next["languageList"] as List<LanguageItem>).map { it.id })
        asApp(ApplicationsManager.AppName.StoreExpress) {
            // For the StoreExpress app, the same stored list reads back without ku.
            assertEquals(listOf("en", "tr"), (next["languageList"] as List<LanguageItem>).map { it.id })
        }
        assertEquals(listOf("TRY", "USD"), (next["currencyList"] as List<CurrencyItem>).map { it.id })
        assertEquals(listOf<Any>(), next["addressFields"])
        assertEquals(listOf<Any>(), next["minOrderCounts"])

        // nothing stored, or an empty list: the cart items, then the campaigns
        val defaults = next["basketItems"] as List<CommonPageItem>
        assertEquals(listOf("cart_items", "cart_campaigns"), defaults.map { it.type })
        // The default campaigns entry has a Turkish and an English button text.
        assertEquals("Kampanyalar", defaults[1].buttonText?.tr)
        assertEquals("Campaigns", defaults[1].buttonText?.en)
        // When an empty list is stored, a new process falls back to the two defaults.
        next["basketItems"] = arrayListOf<CommonPageItem>()
        assertEquals(2, (Process()["basketItems"] as List<CommonPageItem>).size)
        next["basketItems"] = arrayListOf(CommonPageItem(type = "last_viewed_products"))
        assertEquals(listOf("last_viewed_products"), (Process()["basketItems"] as List<CommonPageItem>).map { it.type })
    }

    @Test
    fun lazyObjectsLoadOncePerProcess() {
        val first = Process()
        // The first read returns null, and this Process keeps returning that for the rest of its
        // life.
        assertNull(first["stockAlarmTag"])
        first["stockAlarmTag"] = InitModel.Settings.Tags.StockAlarm(positionDetail = "hide")
        assertNull(first["stockAlarmTag"])
        // Only a fresh Process loads the stored object.
        assertEquals("hide", (Process()["stockAlarmTag"] as InitModel.Settings.Tags.StockAlarm).positionDetail)
    }

    @Test
    fun cachedPrimitivesKeepTheirFirstReadUntilRestart() {
        val first = Process()
        // The first read caches false in this Process.
        assertEquals(false, first["showAddCartInList"])
        first["showAddCartInList"] = true
        first["forceLogin"] = true
        assertEquals(false, first["showAddCartInList"])
        // forceLogin is not cached this way, so its new value shows at once.
        assertEquals(true, first["forceLogin"])
        assertEquals(true, Process()["showAddCartInList"])
    }
}
