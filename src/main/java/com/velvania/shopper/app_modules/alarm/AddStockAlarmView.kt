/*
 * Callbacks AddStockAlarmPresenter uses to report a stock alarm request's outcome.
 */
package com.velvania.shopper.app_modules.alarm

interface AddStockAlarmView {
    fun onAddStockAlarmSuccess(message: String)
    fun onError(errorMessage: String)
}
