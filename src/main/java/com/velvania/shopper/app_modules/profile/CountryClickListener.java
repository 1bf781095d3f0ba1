/*
 * Receives a tapped country row's code and adapter position.
 */
package com.velvania.shopper.app_modules.profile;

public interface CountryClickListener {
    void onCountrySelected(String countryCode, int pos);
}
