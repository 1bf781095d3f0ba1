package com.velvania.shopper.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The main screen's model, shared by the fragments it hosts (BaseFragment.mainViewModel): the
 * unread notifications and the language, currency and country the user picked.
 */
class MainViewModel : ViewModel() {

    private val unreadNotifications = MutableLiveData<List<Any>>()
    private val languageChanged = MutableLiveData<String>()
    private val currencyChanged = MutableLiveData<String>()
    private val countryChanged = MutableLiveData<String?>()

    fun unreadNotifications(): MutableLiveData<List<Any>> = unreadNotifications

    fun languageChanged(): MutableLiveData<String> = languageChanged

    fun currencyChanged(): MutableLiveData<String> = currencyChanged

    fun countryChanged(): MutableLiveData<String?> = countryChanged
}
