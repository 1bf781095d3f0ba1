package com.velvania.shopper.app_modules.favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velvania.shopper.db.AppDataBase

/**
 * Keeps no state of its own; each call goes to favoriteDao.
 */
class FavoritesViewModel(application: Application) : AndroidViewModel(application) {

    /** Drops the local copy of a favourite; called off the main thread. */
    fun deleteFavorite(productId: String?) {
        AppDataBase.getInstance(getApplication()).favoriteDao().deleteById(productId)
    }
}
