package com.velvania.shopper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity

/** What the screens hosted by MainActivity share: choices made in my account, unread notifications. */
class MainViewModel : ViewModel() {

    private val languageChanged = MutableLiveData<String>()
    private val currencyChanged = MutableLiveData<String>()
    private val countryChanged = MutableLiveData<String>()
    private val unreadNotifications =
        AppDataBase.getInstance(VelvaniaApplication.d()).notificationDao().getUnread()

    fun languageChanged(): MutableLiveData<String> = languageChanged

    fun currencyChanged(): MutableLiveData<String> = currencyChanged

    fun countryChanged(): MutableLiveData<String> = countryChanged

    fun unreadNotifications(): LiveData<List<NotificationEntity>>? = unreadNotifications
}
