package com.velvania.shopper.util.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Observes for as long as the fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    // Call only between onCreateView and onDestroyView; viewLifecycleOwner throws outside that
    // span.
    liveData.observe(viewLifecycleOwner) { block(it) }
}

/** Like observe, for the moments the flag turns true. */
fun Fragment.observeIfTrue(liveData: LiveData<Boolean>, block: (Boolean) -> Unit) {
    // block only ever receives true.
    liveData.observe(viewLifecycleOwner) { if (it == true) block(it) }
}
