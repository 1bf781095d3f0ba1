package com.velvania.shopper.network.service

import android.os.Handler
import android.os.Looper
import com.velvania.shopper.ApiConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one REST client. Every screen reaches the shop's backend through getService(), built
 * once per base URL (ApiConfig.baseUrl; the Waw Labs suggestions use their own base URL).
 */
object ApiClient {
    /**
     * The cache is keyed by base URL. It is read and written only inside the synchronized build,
     * so two threads never make two services for one URL.
     */
    private val services = HashMap<String, VelvaniaService>()
    // Callbacks of enqueued calls run on the main thread, as on Android.
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getService(): VelvaniaService = build(ApiConfig.baseUrl)

    /**
     * This uses the same cache as getService, so a base URL seen before reuses its service.
     */
    @JvmStatic
    fun getBkmRetrofit(baseUrl: String): VelvaniaService = build(baseUrl)

    @Synchronized
    private fun build(baseUrl: String): VelvaniaService = services.getOrPut(baseUrl) {
        // This runs only on the first request for a base URL.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(VelvaniaService::class.java)
    }
}
