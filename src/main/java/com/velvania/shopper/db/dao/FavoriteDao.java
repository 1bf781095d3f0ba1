/*
 * Writes and removes rows of the favorites table, keyed by productId.
 */
package com.velvania.shopper.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvania.shopper.db.model.FavoriteModel;

import java.util.List;

@Dao
public interface FavoriteDao {
    /**
     * REPLACE overwrites any row with the same productId, so saving a fresh load updates
     * favourites that are already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FavoriteModel> favorites);

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM favorites WHERE productId = :productId")
    void deleteById(String productId);
}
