package com.velvania.shopper.app_modules.store_branches

import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R

/**
 * The stores screen, opened from my account.
 */
class OurStoresActivity : AppCompatActivity(R.layout.activity_our_stores)
