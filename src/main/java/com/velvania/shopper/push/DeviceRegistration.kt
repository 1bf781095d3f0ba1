/*
 * Builds the request from the shared header map plus the push token and the notification switch,
 * then sends it without waiting. The session's registration-needed flag is cleared only when the
 * reply reports success. A transport failure is only logged.
 */
package com.velvania.shopper.push

import com.velvania.shopper.ApiConfig
import com.velvania.shopper.AppSettings
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Registers this device's push token with the shop, so it can be sent notifications. */
object DeviceRegistration {

    private const val TAG = "DeviceRegistration"

    fun register(notificationsEnabled: Boolean, firebaseToken: String) {
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["firebase_token"] = firebaseToken
        params["notification"] = notificationsEnabled
        ApiClient.getService().registerDevice(params).enqueue(object : Callback<ClassicResponseItem> {
            override fun onResponse(call: Call<ClassicResponseItem>, response: Response<ClassicResponseItem>) {
                if (response.body()?.success == true) {
                    // A reply without success leaves the flag true, as does a failed call.
                    AppSettings.UserSession.isDeviceRegistrationNeeded = false
                }
            }

            override fun onFailure(call: Call<ClassicResponseItem>, t: Throwable) {
                Logger.e(TAG, "cihaz kaydı yapılamadı: ${t.message}")
            }
        })
    }
}
