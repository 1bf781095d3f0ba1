/*
 * Exposes the cached_products table as LiveData, which Room queries again whenever the table
 * changes.
 */
package com.velvania.shopper.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.velvania.shopper.db.entity.CachedProduct;

import java.util.List;

@Dao
public interface CachedProductDao {

    @Query("SELECT * FROM cached_products")
    LiveData<List<CachedProduct>> getAll();
}
