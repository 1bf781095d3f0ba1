package com.velvania.shopper.push

import com.velvania.shopper.AppSettings
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.network.ApiClient
import com.velvania.shopper.util.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Registers this device's push token with the shop, so it can be sent notifications. */
object DeviceRegistration {

    private const val TAG = "DeviceRegistration"

    fun register(notificationsEnabled: Boolean, firebaseToken: String) {
        val params = hashMapOf<String, Any>("token" to firebaseToken, "notifications_enabled" to notificationsEnabled, "platform" to "android")
        ApiClient.getApiService().registerDevice(params).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                if (response.body()?.success == true) {
                    AppSettings.UserSession.isDeviceRegistrationNeeded = false
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                Logger.e(TAG, "cihaz kaydı yapılamadı: ${t.message}")
            }
        })
    }
}
