/*
 * Exposes every locally stored product as LiveData read from the app database's local product DAO.
 */
package com.velvania.shopper.app_modules.product_gallery;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velvania.shopper.VelvaniaApplication;
import com.velvania.shopper.db.AppDataBase;
import com.velvania.shopper.db.local.LocalProduct;
import com.velvania.shopper.db.local.LocalProductDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocalProductViewModel extends ViewModel {
    private final LiveData<List<LocalProduct>> allItems;
    private final LocalProductDao productDao;

    /**
     * Gets the database with the application context, throwing if that context is null, and asks
     * the DAO for its LiveData once. Every caller of getAllItems then shares that one stream for
     * the life of the view model.
     */
    public LocalProductViewModel() {
        AppDataBase.Companion companion = AppDataBase.Companion;
        Context context = VelvaniaApplication.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "VelvaniaApplication.getContext()");
        this.productDao = companion.getInstance(context).localProductDao();
        this.allItems = this.productDao.getAllItems();
    }

    public final LiveData<List<LocalProduct>> getAllItems() {
        return this.allItems;
    }
}
