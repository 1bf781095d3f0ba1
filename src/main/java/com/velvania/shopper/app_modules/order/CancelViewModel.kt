/*
 * Posts the order, cargo and tracking codes with the standard header map, then writes the outcome
 * into the LiveData the caller passes in.
 */
package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.ApiConfig
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.network.service.ApiClient
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage

/**
 * Asks the backend to cancel an order; a refusal arrives as Result.Error with the backend's message.
 */
class CancelViewModel : ViewModel() {
    fun cancelOrder(orderCode: String, cargoCode: String, cargoTrackingCode: String, result: MutableLiveData<Result<ClassicResponseItem>>) {
        val params = ApiConfig.HeaderMapFactory.createHeaderMap()
        params["order_code"] = orderCode
        params["cargo_code"] = cargoCode
        params["cargo_tracking_code"] = cargoTrackingCode

        fetchServiceWithErrorHandling(ApiClient.getService().cancelOrder(params)) {
            // A Success whose body does not say success becomes Result.Error with the body's
            // message. A successful Success, or any other result, passes through unchanged.
            result.value = if (it is Result.Success && it.data.success != true) Result.Error(it.data.message.getApiMessage()) else it
        }
    }
}
