package com.velvania.shopper.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product kept on the device for the basket. */
@Entity(tableName = "cached_products")
public class CachedProduct {

    /**
     * Room needs a non-null primary key, hence the empty-string default.
     */
    @PrimaryKey
    @NonNull
    private String id = "";

    @NonNull
    public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
}
