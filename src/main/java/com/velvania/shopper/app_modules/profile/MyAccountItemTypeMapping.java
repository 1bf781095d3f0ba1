/*
 * Maps each MyAccountItemType constant, by its ordinal, to a fixed case number from 1 to 11. The
 * array has one slot per constant, so any constant not assigned in the static block reads as 0.
 * For example, Orders maps to 4 whatever its ordinal is, so the numbers stay the same if the
 * enum's constants are reordered.
 */
package com.velvania.shopper.app_modules.profile;

import com.velvania.shopper.model.MyAccountItemType;

/**
 * MyAccountItemType değerlerinin switch sıra numarası eşlemesi.
 */
public final class MyAccountItemTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[MyAccountItemType.values().length];

    static {
        $EnumSwitchMapping$0[MyAccountItemType.StockAlarmList.ordinal()] = 1;
        $EnumSwitchMapping$0[MyAccountItemType.PriceAlarmList.ordinal()] = 2;
        $EnumSwitchMapping$0[MyAccountItemType.Notifications.ordinal()] = 3;
        $EnumSwitchMapping$0[MyAccountItemType.Orders.ordinal()] = 4;
        $EnumSwitchMapping$0[MyAccountItemType.ContactUs.ordinal()] = 5;
        $EnumSwitchMapping$0[MyAccountItemType.Exit.ordinal()] = 6;
        $EnumSwitchMapping$0[MyAccountItemType.AboutTheApp.ordinal()] = 7;
        $EnumSwitchMapping$0[MyAccountItemType.OurStores.ordinal()] = 8;
        $EnumSwitchMapping$0[MyAccountItemType.LastViewedProducts.ordinal()] = 9;
        $EnumSwitchMapping$0[MyAccountItemType.CouponList.ordinal()] = 10;
        $EnumSwitchMapping$0[MyAccountItemType.Address.ordinal()] = 11;
    }
}
