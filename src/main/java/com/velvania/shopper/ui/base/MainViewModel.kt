package com.velvania.shopper.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.model.Result
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * The main screen's model, shared by the fragments it hosts (BaseFragment.mainViewModel): the
 * unread notifications and the language, currency and country the user picked.
 */
class MainViewModel : ViewModel() {

    private val unreadNotifications = MutableLiveData<List<Any>>()
    private val languageChanged = MutableLiveData<String>()
    private val currencyChanged = MutableLiveData<String>()
    private val countryChanged = MutableLiveData<String?>()

    /** Asked from the backend each time a screen wants them (none when it can't be asked); only their number is kept. */
    fun unreadNotifications(): MutableLiveData<List<Any>> {
        fetchServiceWithErrorHandling(ApiClient.getService().getUnreadNotificationCount(ApiConfig.HeaderMapFactory.createHeaderMap())) {
            unreadNotifications.value = List((it as? Result.Success)?.data?.count ?: 0) { index -> index }
        }
        return unreadNotifications
    }

    fun languageChanged(): MutableLiveData<String> = languageChanged

    fun currencyChanged(): MutableLiveData<String> = currencyChanged

    fun countryChanged(): MutableLiveData<String?> = countryChanged
}
