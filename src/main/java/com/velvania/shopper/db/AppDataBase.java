/*
 * Declares a Room database over four entity tables and builds one instance lazily, so every DAO
 * obtained through getInstance comes from the same database object.
 */
package com.velvania.shopper.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvania.shopper.db.dao.CachedProductDao;
import com.velvania.shopper.db.dao.FavoriteDao;
import com.velvania.shopper.db.dao.LastViewedProductsDao;
import com.velvania.shopper.db.dao.NotificationDao;
import com.velvania.shopper.db.entity.CachedProduct;
import com.velvania.shopper.db.entity.NotificationEntity;
import com.velvania.shopper.db.local.LocalProduct;
import com.velvania.shopper.db.local.LocalProductDao;
import com.velvania.shopper.db.model.FavoriteModel;

/** The app's local Room database; one instance per process. */
@Database(entities = {NotificationEntity.class, LocalProduct.class, FavoriteModel.class, CachedProduct.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    /** Java callers reach getInstance through AppDataBase.Companion, as for a Kotlin companion. */
    public static final Companion Companion = new Companion();

    // volatile makes any thread that sees a non-null value also see the fully built database,
    // which the unlocked first check in getInstance relies on.
    private static volatile AppDataBase instance;

    public abstract NotificationDao notificationDao();

    public abstract LastViewedProductsDao lastViewedProductsDao();

    public abstract LocalProductDao localProductDao();

    public abstract FavoriteDao favoriteDao();

    public abstract CachedProductDao cachedProductDao();

    public static AppDataBase getInstance(Context context) {
        // Checked twice: the outer check skips the lock once the database is built, and the inner
        // one stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    // With no migrations given, a schema version change makes Room drop and
                    // recreate the tables, and their stored rows are lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "app_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public static final class Companion {
        public AppDataBase getInstance(Context context) {
            return AppDataBase.getInstance(context);
        }
    }
}
