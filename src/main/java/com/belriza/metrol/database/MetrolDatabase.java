package com.belriza.metrol.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.cache.CategoryDao;
import app.data.cache.CounterDao;
import app.data.cache.SliderDao;

/**
 * Abstract database type whose concrete class is found by name at run time; subclasses only
 * declare the DAO getters.
 */
public abstract class MetrolDatabase extends RoomDatabase {
    public static MetrolDatabase instance;

    public abstract SliderDao getSliderDao();
    public abstract CategoryDao getCategoryDao();
    public abstract CounterDao getCounterDao();

    /**
     * Lazily builds one shared instance; the null check is unsynchronized, so two threads arriving
     * together can each build a database.
     */
    public static MetrolDatabase getInstance(Context context){
        if(instance == null){
            // The application context is kept instead of the caller's, so a short-lived activity
            // is not held by the static instance.
            // The configuration is applied before the instance is published, so callers never see
            // an unconfigured database.
            instance = Room.databaseBuilder(context.getApplicationContext(), MetrolDatabase.class, "metrol_database.db").build();
        }
        return instance;
    }
}
