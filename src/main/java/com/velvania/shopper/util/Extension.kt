package com.velvania.shopper.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.velvania.aniyuzuk.R
import com.velvania.shopper.AppSettings
import com.velvania.shopper.SettingsStore
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.enum_.ImageSizeType
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

/** The text drawn in the typeface; a null typeface leaves it as it is. */
fun String.withTypeFace(typeface: Typeface?): CharSequence {
    // A null typeface returns the string itself, not a span.
    if (typeface == null) return this
    val text = SpannableString(this)
    // A MetricAffectingSpan, so text is measured in the typeface it is drawn in and line widths
    // come out right.
    text.setSpan(object : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

/** Opens the fragment over the activity's content; back closes it again. */
fun FragmentManager.addFragment(fragment: Fragment, tag: String) {
    // The tag names both the fragment and its back stack entry. commit() throws if the state has
    // already been saved.
    beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
}

/**
 * The query is cut before the check: "a.pdf?x=1" is true. A "#" part is not cut, so "a.pdf#p" is
 * false.
 */
fun String.isPdf(): Boolean = substringBefore('?').endsWith(".pdf", ignoreCase = true)

/** How many apps can handle the intent. */
fun Intent.showShareOptions(packageManager: PackageManager): Int = packageManager.queryIntentActivities(this, 0).size

/** For a logged-in user the url carries the session token, so the site opens logged in too. */
fun String.urlWithUserLoginSafety(): String {
    if (!AppSettings.UserSession.isLoggedIn()) return this
    // The token is added as a parameter, so a url that already has a token gets a second one.
    return Uri.parse(this).buildUpon().appendQueryParameter("token", AppSettings.UserSession.token).build().toString()
}

/** The server's message, or a general one when it sent none. */
fun String?.getApiMessage(): String =
    if (isNullOrBlank()) VelvaniaApplication.getContext().getString(R.string.something_went_wrong_try_again) else this

/** Tells a refused or failed call: the reply's message when a reply came, else the connection text. */
fun Context.toastFailure(replied: Boolean, message: String?) =
    Toasty.error(this, if (replied) message.getApiMessage() else getString(R.string.check_connection)).show()

/** The value in the user's language. */
fun <T> Translation<T>.getLocaleValue(): T? = when (AppSettings.UserSession.language) {
    "en" -> en
    "ba" -> ba
    "ar" -> ar
    "ru" -> ru
    "de" -> de
    "ka" -> ka
    "fr" -> fr
    "fa" -> fa
    "es" -> es
    else -> tr
}

/** The value in the user's language, or else the Turkish, or else the English one. */
fun <T> Translation<T>.getLocaleValueWithDefault(): T? = getLocaleValue().takeUnless { it == null || it == "" } ?: tr ?: en

/**
 * vat is a percentage: addVat(100.0, 18.0) is 118.0.
 */
fun addVat(price: Double, vat: Double): Double = price + price * vat / 100

fun setPriceText(textView: TextView, price: Double, currency: String, showCurrencyCode: Boolean) {
    textView.text = preparePriceText(price, currency, showCurrencyCode, textView.context)
}

/**
 * The price with two decimals in the context's locale, followed by the currency code
 * ("1.234,50 TRY") or, when showCurrencyCode is false, its symbol in that locale ("1.234,50 ₺").
 */
fun preparePriceText(price: Double, currency: String, showCurrencyCode: Boolean, context: Context): String {
    // configuration.locales needs API 24 or later.
    val locale = context.resources.configuration.locales[0]
    val unit = if (showCurrencyCode) currency else try {
        // Uppercased with Locale.ROOT so "try" still finds TRY under a Turkish default locale. An
        // unknown code throws IllegalArgumentException, and the code itself is shown instead.
        Currency.getInstance(currency.uppercase(Locale.ROOT)).getSymbol(locale)
    } catch (e: IllegalArgumentException) {
        currency
    }
    // The grouping and decimal marks follow the locale. trim drops the trailing space when the
    // unit is blank.
    return "${String.format(locale, "%,.2f", price)} $unit".trim()
}

/** A quantity without needless decimals: 2.0 → "2", 1.25 → "1.25". */
fun productDecimalFormat(value: Double): String = DecimalFormat("#.##").format(value)

/**
 * Goes through toString, not BigDecimal(double): 1.005 rounds to 1.01, where the exact double
 * would give 1.00. NaN or an infinite value throws NumberFormatException.
 */
fun toFixed(value: Double, digits: Int): Double = BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toDouble()

/**
 * "ff0000" becomes "#ff0000"; "#ff0000" is left as it is.
 */
fun String.addSharp(): String = if (startsWith("#")) this else "#$this"

fun String.notContains(text: String): Boolean = !contains(text)

/** Shows the flag of the country. */
fun ImageView.countryCode(code: String?) {
    contentDescription = code
    // A null code, or one not two characters long, clears the image and leaves no flag.
    if (code == null || code.length != 2) {
        setImageDrawable(null)
        return
    }
    // Each letter becomes a regional indicator symbol: "TR" gives U+1F1F9 U+1F1F7, which together
    // are drawn as the flag.
    val flag = code.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
    // Drawn at baseline 52 on a 64 px bitmap, leaving room below for the glyph. The ImageView
    // scales the bitmap.
    Canvas(bitmap).drawText(flag, 0f, 52f, Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 52f })
    setImageBitmap(bitmap)
}

/** The product's picture in the size the store lists products with. */
fun ProductItem.getCatalogImageUrl(): String =
    (if (SettingsStore.imageSizeList == ImageSizeType.big) image?.big else image?.medium) ?: ""

fun ImageView?.loadUrl(url: String) {
    // A null view does nothing.
    this ?: return
    Glide.with(this).load(url).into(this)
}

fun loadUrlWithPlaceHolder(imageView: ImageView, url: String) {
    // Light grey until the image arrives.
    Glide.with(imageView).load(url).placeholder(ColorDrawable(Color.LTGRAY)).into(imageView)
}

/** Percent-encodes the characters a url can't carry as they are, such as Turkish letters and spaces. */
fun encodeTurkishCharactersInUrl(url: String): String = Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$[]")

/** Runs the block on the main thread after the delay. */
fun timer(delayMillis: Long, block: () -> Unit) {
    // On the main looper, so the block may touch views. Nothing cancels it, so it runs even after
    // the screen has closed.
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}

/** Runs the call; a body arrives as Result.Success, anything else as Result.Error. */
fun <T> fetchServiceWithErrorHandling(call: Call<T>, result: (Result<T>) -> Unit) {
    // On Android, Retrofit delivers these callbacks on the main thread.
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A successful reply with no body, such as 204, comes back as an Error. message() is
            // the HTTP reason phrase and may be empty.
            result(if (response.isSuccessful && body != null) Result.Success(body) else Result.Error(response.message()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A failure with no message gives "", which getApiMessage turns into the general text.
            result(Result.Error(t.message ?: ""))
        }
    })
}
