package com.velvania.shopper.app_modules.app_info

import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R

/**
 * Contact information screen, opened from my account.
 */
class ContactUsActivity : AppCompatActivity(R.layout.activity_contact_us)
