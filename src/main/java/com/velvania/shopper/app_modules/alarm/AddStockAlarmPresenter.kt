/*
 * Builds the request parameters from the alarm data, sends them with Retrofit's asynchronous
 * enqueue and reports the outcome to AddStockAlarmView. Success means a parsed body whose success
 * flag is true, and its message goes to onAddStockAlarmSuccess. Any other response, including one
 * with no body, and any transport failure go to onError.
 */
package com.velvania.shopper.app_modules.alarm

import com.velvania.shopper.ApiConfig
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Asks the backend to tell the customer when a product (or one of its variants) is back in stock. */
class AddStockAlarmPresenter(private val view: AddStockAlarmView) {

    fun addStockAlarm(data: AddAlarmData) {
        val params = ApiConfig.HeaderMapFactory.createParams()
        // Null ids are sent as empty strings rather than left out, so both keys are present in
        // every request.
        params["product_id"] = data.productId.orEmpty()
        params["sub_product_id"] = data.subProductId.orEmpty()
        ApiClient.getService().addStockAlarm(params).enqueue(object : Callback<ClassicResponseItem> {
            override fun onResponse(call: Call<ClassicResponseItem>, response: Response<ClassicResponseItem>) {
                val body = response.body()
                if (body?.success == true) {
                    view.onAddStockAlarmSuccess(body.message.orEmpty())
                } else {
                    view.onError(body?.message.getApiMessage())
                }
            }

            override fun onFailure(call: Call<ClassicResponseItem>, t: Throwable) {
                view.onError("")
            }
        })
    }
}
