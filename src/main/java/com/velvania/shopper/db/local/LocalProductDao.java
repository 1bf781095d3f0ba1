package com.velvania.shopper.db.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocalProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalProduct product);

    // Newest first: a product opened again is replaced by a new row.
    @Query("SELECT * FROM local_products ORDER BY rowid DESC")
    LiveData<List<LocalProduct>> getAllItems();
}
