/*
 * Sets up process-wide state when the app starts. onCreate first publishes the instance in the
 * static application field, then opens the Room database "doc.db" once into the static db field,
 * then calls ISAds.getInstance().init with this application.
 */
package sun.jyc.cwm.common;

import android.app.Application;

import androidx.room.Room;

import sun.jyc.cwm.room.AppDatabase;

/**
 * Main Application
 */

public class SUNApplication extends Application {


    public static SUNApplication application;


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initDatabase();
        ISAds.getInstance().init(this);
    }

    public void initDatabase() {
        // Double-checked locking. A second call to initDatabase finds db set and returns at once.
        // Only a first racing caller builds the database while holding the lock.
        if (db == null) {
            synchronized (this) {
                if (db == null) {
                    // The migrations form a chain from 1→2 up to 7→8, so an install at any version
                    // from 1 to 7 is stepped up to 8. allowMainThreadQueries lets DAO calls run on
                    // the UI thread without Room rejecting them.
                    db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "doc.db")
                            .addMigrations(AppDatabase.MIGRATION_1_2)
                            .addMigrations(AppDatabase.MIGRATION_2_3)
                            .addMigrations(AppDatabase.MIGRATION_3_4)
                            .addMigrations(AppDatabase.MIGRATION_4_5)
                            .addMigrations(AppDatabase.MIGRATION_5_6)
                            .addMigrations(AppDatabase.MIGRATION_6_7)
                            .addMigrations(AppDatabase.MIGRATION_7_8)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
    }

    /**
     * volatile makes a database built under the lock visible to threads that read db without
     * taking the lock.
     */
    public static volatile AppDatabase db = null;
}
