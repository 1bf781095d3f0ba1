/*
 * Lets the user look up a product by barcode, either scanned with the camera or typed into a text
 * field, and passes the value to MainActivity under the "barcode" extra. onCreate binds the views
 * and asks for camera permission through PermissionHelper. The grant and deny callbacks set
 * cameraReady, which onResume and onPause check before starting or stopping the scanner. A scan
 * result, the manual button and the keyboard action all end in openProductSearch, which records
 * analytics, starts MainActivity and finishes this activity.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.firetrap.permissionhelper.action.OnDenyAction
import com.firetrap.permissionhelper.action.OnGrantAction
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.google.zxing.Result
import com.velvania.aniyuzuk.R
import com.velvania.shopper.MainActivity
import com.velvania.shopper.custom_views.AppTypefaces
import com.velvania.shopper.analytics.Analytics
import com.velvania.shopper.analytics.Analytics.SearchEvent
import com.velvania.shopper.managers.tracking.FavoriteTracker
import es.dmoral.toasty.Toasty
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScannerActivity : Activity(), ZXingScannerView.ResultHandler {

    private val self = this

    private var barcodeEditText: EditText? = null

    private var manualLayout: RelativeLayout? = null

    private var scannerView: ZXingScannerView? = null

    private var manualButton: Button? = null

    private var permissionBuilder: PermissionHelper.PermissionBuilder? = null

    /**
     * Set only by the permission callbacks; while it is false, onResume and onPause leave the
     * camera alone.
     */
    private var cameraReady = false

    /**
     * Request code passed to PermissionHelper for the camera request.
     */
    private val requestCode = 3

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_scanner_layout)

        scannerView = findViewById<View>(R.id.barcode_scanner) as ZXingScannerView

        manualButton = findViewById<View>(R.id.manuel_barcode_button) as Button

        barcodeEditText = findViewById<View>(R.id.barcode_edittext) as EditText

        manualLayout = findViewById<View>(R.id.manuel_barcode_layout) as RelativeLayout

        manualButton!!.typeface = AppTypefaces.boldTypeface
        barcodeEditText!!.typeface = AppTypefaces.regularTypeface

        // The views must be bound first, because the permission callbacks and the listeners set up
        // from here dereference them with !!.
        requestCameraPermission()
    }

    /**
     * Accepts only strings longer than three characters, so "1234" passes and "123" fails.
     */
    private fun hasMinimumLength(value: String): Boolean {
        return value.length > 3
    }

    private fun openProductSearch(value: String) {
        FavoriteTracker.CartAnalytics.trackBarcodeSearch(value)

        val openProductSearch = Intent(
            self,
            MainActivity::class.java
        )

        openProductSearch.putExtra("barcode", value)

        Analytics.track(SearchEvent(value, "barkod_arama"))

        startActivity(openProductSearch)

        // Finishing removes the scanner from the back stack, so going back from MainActivity does
        // not return here.
        finish()
    }

    public override fun onPause() {
        super.onPause()

        if (cameraReady) scannerView!!.stopCamera()
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        // Forwarded first so PermissionHelper can route the result to onGrantAction or
        // onDenyAction; permissionBuilder is assigned in onCreate, before any result can arrive.
        permissionBuilder!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun requestCameraPermission() {
        permissionBuilder = PermissionHelper.with(self)
            .build(Manifest.permission.CAMERA)
            .onPermissionsDenied(onDenyAction)
            .onPermissionsGranted(onGrantAction)
            .request(requestCode)

        // The listeners are attached right after the request is sent, not from the grant callback.
        setupListeners()
    }

    private val onDenyAction = object : OnDenyAction {
        override fun call(denyCode: Int, isDeniedForever: Boolean) {
            cameraReady = false

            // A temporary denial keeps the activity open; only a permanent denial closes it.
            if (isDeniedForever) finish()
        }
    }

    private val onGrantAction = object : OnGrantAction {
        override fun call(grantCode: Int) {
            cameraReady = true

            // The manual entry layout is made visible here, on grant.
            manualLayout!!.visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {
        manualButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (hasMinimumLength(barcodeEditText!!.text.toString()))
                    openProductSearch(barcodeEditText!!.text.toString())
                else Toasty.warning(
                    self,
                    getString(R.string.must_enter_valid_barcode),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // The editor action does what the button does, with its minimum length check.
        // Returning false leaves the default keyboard handling in place.
        barcodeEditText!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView?, id: Int, event: KeyEvent?): Boolean {
                manualButton!!.performClick()

                return false
            }
        })
    }

    public override fun onResume() {
        super.onResume()

        // The result handler is set before startCamera so decoded barcodes reach handleResult.
        if (cameraReady) {
            scannerView!!.setResultHandler(this)
            scannerView!!.startCamera()
        }
    }

    override fun handleResult(rawResult: Result) {
        val finalResultText = rawResult.text

        barcodeEditText!!.setText(finalResultText)

        // The scanned value stays in the field in red until the delayed search runs.
        barcodeEditText!!.setTextColor(Color.RED)

        // The search opens 100 ms after the scan, so the red value is on screen for that interval
        // before the activity finishes.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                openProductSearch(finalResultText)
            }
        }, 100L)
    }
}
