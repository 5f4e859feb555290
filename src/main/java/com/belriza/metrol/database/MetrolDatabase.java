package com.belriza.metrol.database;

import android.content.Context;

import d.v.d_2;

import app.data.cache.CategoryDao;
import app.data.cache.CounterDao;
import app.data.cache.SliderDao;

import java.util.concurrent.Executor;

/**
 * Abstract database type whose concrete class is found by name at run time; subclasses only
 * declare the DAO getters.
 */
public abstract class MetrolDatabase extends d_2 {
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
            Context applicationContext = context.getApplicationContext();
            if ("metrol_database.db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            d_2.b_2 journalMode = d_2.b_2.AUTOMATIC;
            d_2.c_2 migrationContainer = new d_2.c_2();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor queryExecutor = d.c.a.a.a_2.d_4;
            d.x.a.g.c_2 openHelperFactory = new d.x.a.g.c_2();
            d.v.a_2 configuration = new d.v.a_2(applicationContext, "metrol_database.db", openHelperFactory, migrationContainer, null, false,
                    journalMode.a(applicationContext), queryExecutor, true, null);
            // Loads the generated "<Name>_Impl" class by reflection
            String packageName = MetrolDatabase.class.getPackage().getName();
            String canonicalName = MetrolDatabase.class.getCanonicalName();
            // For a top-level class the nested-name part is just "MetrolDatabase", giving
            // "MetrolDatabase_Impl"; nested class dots become underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName).replace('.', '_')
                    + "_Impl";
            Object database;
            try {
                // The implementation must keep a public no-argument constructor, or one of the
                // exceptions below is thrown.
                database = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for "
                        + MetrolDatabase.class.getCanonicalName() + ". " + implName
                        + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor"
                        + MetrolDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + MetrolDatabase.class.getCanonicalName());
            }
            d_2 roomDatabase = (d_2) database;
            // The configuration is applied before the instance is published, so callers never see
            // an unconfigured database.
            roomDatabase.b(configuration);
            instance = (MetrolDatabase) roomDatabase;
        }
        return instance;
    }
}
