package com.velvania.shopper.app_modules.alarm

import androidx.appcompat.app.AppCompatActivity
import com.velvania.aniyuzuk.R

/**
 * Stock alarm list screen, opened from my account.
 */
class StockAlarmListActivity : AppCompatActivity(R.layout.activity_stock_alarm_list)
