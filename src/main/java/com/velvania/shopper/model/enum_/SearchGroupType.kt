/*
 * Six search groups, in ordinal order from PRODUCT to USER_SEARCH_HISTORY.
 */
package com.velvania.shopper.model.enum_

enum class SearchGroupType { PRODUCT, CATEGORY, BRAND, COMBINE, SEARCH_RESULTS, USER_SEARCH_HISTORY }
