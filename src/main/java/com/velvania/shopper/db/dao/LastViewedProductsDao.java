package com.velvania.shopper.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

/** The last viewed products are the products opened on this device (LocalProduct). */
@Dao
public interface LastViewedProductsDao {

    /**
     * Clears the whole history. This is the same table that LocalProductDao writes.
     */
    @Query("DELETE FROM local_products")
    void deleteAll();
}
