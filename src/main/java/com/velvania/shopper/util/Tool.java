/*
 * Static helpers for Android code. They hash the app's signing certificates, hide and show the
 * soft keyboard, finish an activity and detect a device that has HMS but not Google services. Two
 * of them hand VAT and URL encoding to the Kotlin functions in Extension.kt, so Java callers and
 * Kotlin callers get the same results.
 */
package com.velvania.shopper.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;

/** Small helpers for activities, the keyboard and prices. */
public final class Tool {

    /**
     * The private constructor means no instances can be made. Only the static methods are used.
     */
    private Tool() {
    }

    /** The Base64 SHA hash of the app's signing key (the key hash Facebook login asks for). */
    public static String getHashKey(Context context) {
        StringBuilder hashes = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    // "SHA" resolves to SHA-1 in Java's standard providers. A new digest is made
                    // for each signature.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    // When there are several signatures, their hashes are joined with no
                    // separator.
                    hashes.append(Base64.encodeToString(md.digest(), Base64.NO_WRAP));
                }
            }
        } catch (Exception e) {
            // Any failure is logged and gives back what was built so far, which may be empty.
            Logger.INSTANCE.e("Tool", "hash key: " + e.getMessage());
        }
        return hashes.toString();
    }

    public static void hideKeyboard(Context context) {
        // A context that is not an activity has no window to take a token from, so nothing is
        // hidden.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view still gives a window token, so the keyboard can
        // be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // When no view has focus, the window is asked to show the keyboard the next time its
            // input state is applied.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /** True on a device with Huawei Mobile Services and without Google Play services. */
    public static boolean isHMS(Context context) {
        // A null context gives false without asking the package manager.
        return context != null && isInstalled(context, "com.huawei.hwid") && !isInstalled(context, "com.google.android.gms");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static double addVat(double price, double vat) {
        // For example, a price of 100 with a VAT of 18 gives 118.
        return ExtensionKt.addVat(price, vat);
    }

    public static String encodeTurkishCharactersInUrl(String url) {
        return ExtensionKt.encodeTurkishCharactersInUrl(url);
    }
}
