package com.velvania.shopper.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.entity.NotificationEntity

/**
 * The main screen's model, shared by the fragments it hosts (BaseFragment.mainViewModel): the
 * unread notifications and the language, currency and country the user picked.
 */
class MainViewModel : ViewModel() {

    /**
     * Obtained once, when the model is made; every fragment that shares the model observes this
     * same stream.
     */
    private val unreadNotifications = AppDataBase.getInstance(VelvaniaApplication.getContext()).notificationDao().getUnread()
    private val languageChanged = MutableLiveData<String>()
    private val currencyChanged = MutableLiveData<String>()
    /**
     * The country can be null, unlike the language and currency.
     */
    private val countryChanged = MutableLiveData<String?>()

    fun unreadNotifications(): LiveData<List<NotificationEntity>> = unreadNotifications

    /**
     * Handed out mutable, so any fragment can publish a change that every observer on the shared
     * model sees.
     */
    fun languageChanged(): MutableLiveData<String> = languageChanged

    fun currencyChanged(): MutableLiveData<String> = currencyChanged

    fun countryChanged(): MutableLiveData<String?> = countryChanged
}
