/*
 * Results of UserLogoutPresenter.logout, each carrying the text to show.
 */
package com.velvania.shopper.app_modules.login_logout

interface UserLogoutView {
    fun onUserLogoutSuccess(message: String)
    fun onUserLogoutFailed(message: String)
}
