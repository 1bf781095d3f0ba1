package com.velvania.shopper.model

/** A row of the my-account menu; isRed shows the small orange marker. */
class ProfileItem(
    val image: Int?,
    val title: String,
    val description: String?,
    val type: MyAccountItemType?,
    isRed: Boolean = false
) {
    /**
     * The constructor's isRed is kept under this name, and callers read hasMiniOrange.
     */
    val hasMiniOrange = isRed
}

enum class MyAccountItemType {
    PersonalInformations, ChangePassword, Orders, Exit, ContactUs, OurStores, AboutTheApp, Address,
    Notifications, StockAlarmList, PriceAlarmList, LastViewedProducts, CouponList
}
