package com.velvania.shopper.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.velvania.aniyuzuk.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object Toolkt {

    /** The date format orders are shown in. */
    val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    val sdfWithSecond: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

    /**
     * This uses the system resources, so it is the whole display's width in pixels, not the app
     * window's.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Tells that a request failed and asks whether to try again: onRetry or onCancel runs for the
     * chosen button, then onDismiss.
     */
    fun tryAgainRequest(context: Context, onRetry: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.warning)
            .setMessage(R.string.check_connection)
            .setCancelable(false)
            .setPositiveButton(R.string.try_again) { _, _ -> onRetry() }
            .setNegativeButton(R.string.close) { _, _ -> onCancel() }
            .setOnDismissListener { onDismiss() }
            .show()
    }

    /** Opens the PDF in a PDF viewer, or in the browser when there is none. */
    fun openPdf(url: String, context: Context) {
        try {
            // Typing the data as a PDF lets a PDF viewer claim it. If no activity handles that
            // type, startActivity throws ActivityNotFoundException.
            context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf"))
        } catch (e: ActivityNotFoundException) {
            // Without a type, any handler for the URL, such as a browser, can open it. If there is
            // none, this call throws out of the method.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /** Shows the order's cargo company and tracking code with the order status and the cities. */
    fun cargoTrackAction(cargo: String, trackingCode: String, orderStatus: String, deliveryCity: String, invoiceCity: String, context: Context) {
        AlertDialog.Builder(context)
            .setTitle(cargo)
            .setMessage(listOf(trackingCode, orderStatus, deliveryCity, invoiceCity).filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(R.string.close, null)
            .show()
    }
}
