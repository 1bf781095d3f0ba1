package com.velvania.shopper.db.local;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product the user has opened on this device (the gallery marks it as seen). */
@Entity(tableName = "local_products")
public class LocalProduct {

    /**
     * The product id is the key, so each product is stored at most once.
     */
    @PrimaryKey
    @NonNull
    public String id = "";
}
