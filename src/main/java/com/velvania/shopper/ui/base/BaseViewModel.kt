package com.velvania.shopper.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.data.error.ErrorEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * State every screen model shares: loading, error and the taps of the frame that
 * BaseFragment.createContentView puts around a screen. Subscriptions end with the model.
 */
open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * All start null, which showWhile treats as false.
     */
    val loading = MutableLiveData<Boolean>()
    val showErrorView = MutableLiveData<Boolean>()
    val error = MutableLiveData<ErrorEvent>()

    /**
     * Nothing here resets these after a tap sets them true, and LiveData hands its last value to a
     * new observer.
     */
    val closeClicked = MutableLiveData<Boolean>()
    val seeAllClicked = MutableLiveData<Boolean>()
    val retryClicked = MutableLiveData<Boolean>()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes the subscriptions of a model that is gone, so their results no longer reach it.
        disposables.clear()
        super.onCleared()
    }
}
