package com.velvania.shopper.app_modules.app_info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvania.aniyuzuk.R
import com.velvania.shopper.binding.ActivityAboutTheAppBinding

/**
 * About the app screen, opened from my account: the app's name and the version of its package.
 */
class AboutTheAppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityAboutTheAppBinding>(this, R.layout.activity_about_the_app)
        binding.appName.text = getString(R.string.app_name)
        // The version is read from the installed package, so it follows the build's versionName.
        // Flags of 0 ask for no extra package details.
        binding.version.text = getString(R.string.app_version, packageManager.getPackageInfo(packageName, 0).versionName)
    }
}
