package com.velvania.shopper.app_modules.login_logout

import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.events.LoginStatusEvent
import com.velvania.shopper.events.RxBus
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Ends the customer's session at the backend; the app then holds the new guest token. */
class UserLogoutPresenter(private val view: UserLogoutView) {

    fun logout() {
        val params = ApiConfig.HeaderMapFactory.createParams()
        params["pass"] = ApplicationsManager.appConfig().apiPassword
        ApiClient.getService().logout(ApplicationsManager.appConfig().apiKey, params).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val body = response.body()
                if (body?.success == true) {
                    AppSettings.UserSession.token = body.data?.firstOrNull()?.token.orEmpty()
                    AppSettings.instance.clearUser()
                    RxBus.publish(LoginStatusEvent(false, 0))
                    view.onUserLogoutSuccess(body.message.orEmpty())
                } else {
                    view.onUserLogoutFailed(body?.message.getApiMessage())
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                view.onUserLogoutFailed("".getApiMessage())
            }
        })
    }
}
