package com.velvania.shopper.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface LastViewedProductsDao {

    @Query("DELETE FROM last_viewed_products")
    void deleteAll();
}
