// Stands in for Anko commons (org.jetbrains.anko:anko-commons), which no reachable registry serves:
// intentFor, as the app calls it.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** An Intent for activity T carrying the pairs as extras (values Parcelable or Serializable). */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    params.forEach { (key, value) ->
        if (value is Parcelable) intent.putExtra(key, value) else intent.putExtra(key, value as Serializable?)
    }
    return intent
}
