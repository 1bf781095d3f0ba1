package com.velvania.shopper.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.velvania.shopper.db.entity.NotificationEntity;

import java.util.List;

@Dao
public interface NotificationDao {

    /**
     * REPLACE: a notification with an existing id overwrites the old row, read flag included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationEntity notification);

    /** Only an unread row changes, so observers of the row are not woken again and again. */
    @Query("UPDATE notifications SET read = 1 WHERE id = :id AND read = 0")
    void markAsRead(int id);

    @Query("SELECT * FROM notifications WHERE id = :id")
    LiveData<NotificationEntity> getById(int id);

    /** Newest first: notification ids grow. */
    @Query("SELECT * FROM notifications ORDER BY id DESC")
    LiveData<List<NotificationEntity>> getAll();

    /**
     * Emits the unread list again after every change to the table, so a badge count can follow it.
     */
    @Query("SELECT * FROM notifications WHERE read = 0")
    LiveData<List<NotificationEntity>> getUnread();
}
