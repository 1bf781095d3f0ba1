package com.velvania.shopper.app_modules.app_info

import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R

/**
 * About the app screen, opened from my account.
 */
class AboutTheAppActivity : AppCompatActivity(R.layout.activity_about_the_app)
