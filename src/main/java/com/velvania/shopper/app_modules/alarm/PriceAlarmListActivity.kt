package com.velvania.shopper.app_modules.alarm

import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R

/**
 * Price alarm list screen, opened from my account.
 */
class PriceAlarmListActivity : AppCompatActivity(R.layout.activity_price_alarm_list)
