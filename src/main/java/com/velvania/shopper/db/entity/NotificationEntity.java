/*
 * Room maps each private field to a notifications column through its getter and setter pair.
 */
package com.velvania.shopper.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A push notification kept on the device (notification center, read state). */
@Entity(tableName = "notifications")
public class NotificationEntity {

    @PrimaryKey
    private int id;
    private String title;
    private String body;
    private String url;
    /**
     * Stored as an integer 0 or 1, which is what NotificationDao's read = 0 and read = 1
     * conditions compare against.
     */
    private boolean read;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
}
