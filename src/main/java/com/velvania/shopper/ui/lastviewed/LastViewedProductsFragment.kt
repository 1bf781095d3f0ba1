package com.velvania.shopper.ui.lastviewed

import androidx.fragment.app.Fragment
import com.velvania.aniyuzuk.R

/**
 * Last viewed products screen, opened from my account.
 */
class LastViewedProductsFragment : Fragment(R.layout.fragment_last_viewed_products)
