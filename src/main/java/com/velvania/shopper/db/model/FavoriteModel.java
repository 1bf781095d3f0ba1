package com.velvania.shopper.db.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Local copy of one favourite product, written after each favourites load.
 */
@Entity(tableName = "favorites")
public class FavoriteModel {
    /**
     * Keyed by product id, so a favourite is stored once; deleteById removes it by this key.
     */
    @PrimaryKey
    @NonNull
    public String productId = "";
    public String title;
    public String image;
    public double price;
    public String currency;
}
