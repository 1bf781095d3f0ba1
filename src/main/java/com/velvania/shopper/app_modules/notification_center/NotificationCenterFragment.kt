/*
 * The list is fed by the notification table's LiveData, observed for the view's lifetime. Each
 * emission replaces the whole list the adapter holds. Taps go through the adapter's item click
 * listener, which marks the row read in the table on a separate thread. When the row has a link,
 * the listener also hands it to the hosting MainActivity.
 */
package com.velvania.shopper.app_modules.notification_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.aniyuzuk.R
import com.velvania.shopper.MainActivity
import com.velvania.shopper.binding.EmptyNotificationListBinding
import com.velvania.shopper.binding.FragmentNotificationListBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity

/**
 * Notifications screen, opened from my account: the notifications kept on the device, newest
 * first, unread ones marked. A tap marks one read and opens its link as MainActivity opens a
 * notification's; none shows empty_notification_list.
 */
class NotificationCenterFragment : Fragment() {
    companion object {
        fun newInstance(): NotificationCenterFragment {
            return NotificationCenterFragment()
        }
    }

    private val notifications = ArrayList<NotificationEntity>()

    /**
     * The adapter is backed by notifications itself, so the observer's clear and addAll decide
     * what the rows show.
     */
    private val adapter = object : BaseQuickAdapter<NotificationEntity, BaseViewHolder>(R.layout.item_notification, notifications) {
        override fun convert(helper: BaseViewHolder, item: NotificationEntity) {
            helper.getView<TextView>(R.id.title).text = item.title
            helper.getView<TextView>(R.id.body).text = item.body
            // The dot shows for unread rows only.
            helper.getView<View>(R.id.mini_orange).visibility = if (item.isRead) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNotificationListBinding>(inflater, R.layout.fragment_notification_list, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val dao = AppDataBase.getInstance(requireContext()).notificationDao()
        // viewLifecycleOwner stops updates once the view is gone, even though the fragment itself
        // may live on.
        dao.getAll().observe(viewLifecycleOwner) {
            notifications.clear()
            notifications.addAll(it)
            // The empty layout is attached only once data has arrived, so it does not show before
            // the first read.
            adapter.setEmptyView(DataBindingUtil.inflate<EmptyNotificationListBinding>(inflater, R.layout.empty_notification_list, binding.recyclerView, false).root)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val notification = notifications[position]
            // The write runs off the main thread. The in-memory row is not changed here; its dot
            // updates when the observed list is sent again.
            Thread { dao.markAsRead(notification.id) }.start()
            // A blank or missing url only marks the row read.
            if (!notification.url.isNullOrBlank()) (requireActivity() as MainActivity).openDeepLink(notification.url)
        }
        return binding.root
    }
}
