/*
 * Each fetch sets the base model's loading flag, starts a backend call with the shared header map,
 * and clears loading in the callback before publishing. A success goes to that fetch's own
 * LiveData. Anything else posts a new ErrorEvent to the shared error.
 */
package com.velvania.shopper.setting

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.data.error.ErrorEvent
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.ui.base.BaseViewModel
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * A site setting by its key or a content by its id, for SettingViewerFragment. Loading ends
 * before the result is posted; a failed call posts an error.
 */
class SettingViewModel : BaseViewModel() {

    /**
     * Holds the whole Success wrapper, whereas contentHtml holds only the unwrapped body.
     */
    val siteSettingResult = MutableLiveData<Result<GetSiteSettingByKeyResponse>>()
    val contentHtml = MutableLiveData<ContentHtmlResponse>()

    fun fetchSiteSetting(settingKey: String) {
        loading.value = true
        fetchServiceWithErrorHandling(ApiClient.getService().getSiteSettingByKey(settingKey, ApiConfig.HeaderMapFactory.createHeaderMap())) {
            loading.value = false
            if (it is Result.Success) siteSettingResult.value = it else error.value = ErrorEvent()
        }
    }

    fun fetchContent(contentId: String) {
        loading.value = true
        fetchServiceWithErrorHandling(ApiClient.getService().getContentHtml(contentId, ApiConfig.HeaderMapFactory.createHeaderMap())) {
            loading.value = false
            if (it is Result.Success) contentHtml.value = it.data else error.value = ErrorEvent()
        }
    }
}
