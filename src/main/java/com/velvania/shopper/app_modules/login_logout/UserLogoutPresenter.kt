/*
 * Sends the app's API key and password, not customer fields. On a successful reply it swaps the
 * stored token for the one returned, then runs clearUser, then tells the view.
 */
package com.velvania.shopper.app_modules.login_logout

import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs the customer out at the backend: the guest token it answers with is kept and the customer
 * forgotten, then the view is told.
 */
class UserLogoutPresenter(private val view: UserLogoutView) {

    fun logout() {
        val requestParams = HashMap<String, Any>()
        requestParams["pass"] = ApplicationsManager.appConfig().getApiPassword()

        ApiClient.getService().logout(ApplicationsManager.appConfig().getApiKey(), requestParams).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val responseItem = response.body()
                if (responseItem?.success == true) {
                    // A reply without a token leaves the stored token empty.
                    AppSettings.instance.token = responseItem.data?.firstOrNull()?.token ?: ""
                    AppSettings.instance.clearUser()
                    view.onUserLogoutSuccess(responseItem.message.getApiMessage())
                } else {
                    view.onUserLogoutFailed(responseItem?.message.getApiMessage())
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                // Transport failures report the exception's message through the same failure
                // callback.
                view.onUserLogoutFailed(t.message.getApiMessage())
            }
        })
    }
}
