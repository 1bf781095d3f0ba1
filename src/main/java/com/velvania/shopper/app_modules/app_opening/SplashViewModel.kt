/*
 * Reads a stored notification by id as LiveData from the notification DAO, and marks one as read
 * on the IO dispatcher.
 */
package com.velvania.shopper.app_modules.app_opening

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The stored notification that opened the app, and marking it read. */
class SplashViewModel : ViewModel() {

    /**
     * Obtained from AppDataBase.getInstance with the application context, once per ViewModel.
     */
    private val notificationDao = AppDataBase.getInstance(VelvaniaApplication.getContext()).notificationDao()

    fun loadNotification(id: Int): LiveData<NotificationEntity>? = notificationDao.getById(id)

    fun markAsRead(notification: NotificationEntity) {
        // GlobalScope keeps the update running even if this ViewModel is cleared first.
        GlobalScope.launch(Dispatchers.IO) { notificationDao.markAsRead(notification.id) }
    }
}
