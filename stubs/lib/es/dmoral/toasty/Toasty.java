// Stands in for Toasty (com.github.GrenderG:Toasty, es.dmoral.toasty), which no reachable registry serves:
// the calls the app makes, each giving a Toast with the message (the caller shows it).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast info(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    /** A null message shows an empty toast, as Toasty's TextView does. */
    private static Toast make(Context context, CharSequence message, int duration) {
        // A plain Toast, without Toasty's icon and tinted background.
        return Toast.makeText(context, message == null ? "" : message, duration);
    }
}
