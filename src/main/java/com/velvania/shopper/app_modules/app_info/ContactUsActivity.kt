package com.velvania.shopper.app_modules.app_info

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * Contact information screen, opened from my account: the store's contact entries the splash kept
 * from the start settings, each one's title (in the app's language) and value.
 */
class ContactUsActivity : AppCompatActivity(R.layout.activity_contact_us) {

    /**
     * The layout is set through the constructor, so findViewById after super.onCreate finds
     * recycler_view. The !! fails fast if the layout loses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        // The list is the one the splash stored. It is empty when the start settings sent no
        // contact list, and the adapter then shows no rows.
        list.adapter = object : BaseQuickAdapter<InitModel.Settings.Contact, BaseViewHolder>(R.layout.item_contact_us, SettingsStore.contactInformationList) {
            override fun convert(helper: BaseViewHolder, item: InitModel.Settings.Contact) {
                // The title is picked for the app's language. A null title leaves the row's title
                // blank.
                helper.getView<TextView>(R.id.title).text = item.title?.getLocaleValueWithDefault()
                helper.getView<TextView>(R.id.value).text = item.value
            }
        }
    }
}
