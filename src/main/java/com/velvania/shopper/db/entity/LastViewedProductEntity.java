package com.velvania.shopper.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A product the user viewed, kept on the device for the last viewed products list. */
@Entity(tableName = "last_viewed_products")
public class LastViewedProductEntity {

    @PrimaryKey
    @NonNull
    private String productId = "";

    @NonNull
    public String getProductId() { return productId; }
    public void setProductId(@NonNull String productId) { this.productId = productId; }
}
