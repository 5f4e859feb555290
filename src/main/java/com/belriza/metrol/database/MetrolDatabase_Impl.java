/*
 * Implements the Room database for three tables: Slider, Category and Counter. createOpenHelper
 * gives SQLite a callback that creates the tables on a new file, checks their shape after a
 * migration, and starts change tracking when the file opens. createInvalidationTracker names the
 * same three tables, and clearAllTables empties them. Each DAO getter lazily builds one DAO bound
 * to this database. The table and column lists are repeated in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so a schema change must touch
 * all of them, together with the schema version passed to the delegate.
 */
package com.belriza.metrol.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.cache.CategoryDao;
import app.data.cache.CategoryDaoImpl;
import app.data.cache.CounterDao;
import app.data.cache.CounterDaoImpl;
import app.data.cache.SliderDao;
import app.data.cache.SliderDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class MetrolDatabase_Impl extends MetrolDatabase {
  /**
   * Each DAO field is written at most once, under the lock on this database inside its getter.
   * volatile lets the getter's unlocked first check see a DAO that another thread has already
   * published.
   */
  public volatile SliderDao _sliderDao;

  public volatile CategoryDao _categoryDao;

  public volatile CounterDao _counterDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 7 goes to the delegate; RoomOpenHelper weighs it and the identity hashes
    // against what the file records to choose between creating, migrating or simply opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an autoincrementing integer id as primary key. All other columns are
        // nullable TEXT, except has_sub_category in Category, which is INTEGER NOT NULL. IF NOT
        // EXISTS keeps a rerun on an existing file from failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Slider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_id` TEXT, `m_related_id` TEXT, `m_related_type` TEXT, `m_media_url` TEXT, `m_media_name` TEXT, `m_status` TEXT, `m_order` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` TEXT, `cat_name` TEXT, `cat_slug` TEXT, `cat_desc` TEXT, `cat_image` TEXT, `cat_parent_cat` TEXT, `cat_type` TEXT, `cat_featured` TEXT, `cat_is_menu` TEXT, `cat_is_home` TEXT, `cat_status` TEXT, `has_sub_category` INTEGER NOT NULL, `parent_cat_name` TEXT, `parent_cat_id` TEXT, `cat_request_assignment` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `date` TEXT)");
        // The master table keeps a single fixed row whose hash equals the first hash passed to
        // RoomOpenHelper below. INSERT OR REPLACE overwrites that row instead of adding a second
        // one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6146e97e79efbb445fb30910323486cf\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, and room_master_table stays. Their order does
        // not matter because no foreign keys link them.
        _db.execSQL("DROP TABLE IF EXISTS `Slider`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Counter`");
      }

      // Runs the callbacks registered on the builder once the tables are created
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Publishes the open database and starts change tracking before the callbacks run
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Verifies that the existing tables match the expected schema
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is TableInfo.Column(name, type, notNull, primaryKeyPosition). Here
        // id is NOT NULL and position 1 of the key, and every other Slider column is nullable TEXT
        // outside the key. The map is sized for its eight columns.
        final HashMap<String, TableInfo.Column> _columnsSlider = new HashMap<String, TableInfo.Column>(8);
        _columnsSlider.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSlider.put("m_id", new TableInfo.Column("m_id", "TEXT", false, 0));
        _columnsSlider.put("m_related_id", new TableInfo.Column("m_related_id", "TEXT", false, 0));
        _columnsSlider.put("m_related_type", new TableInfo.Column("m_related_type", "TEXT", false, 0));
        _columnsSlider.put("m_media_url", new TableInfo.Column("m_media_url", "TEXT", false, 0));
        _columnsSlider.put("m_media_name", new TableInfo.Column("m_media_name", "TEXT", false, 0));
        _columnsSlider.put("m_status", new TableInfo.Column("m_status", "TEXT", false, 0));
        _columnsSlider.put("m_order", new TableInfo.Column("m_order", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlider = new TableInfo("Slider", _columnsSlider, _foreignKeysSlider, _indicesSlider);
        // TableInfo.read pulls the live schema from the file, and equals compares columns, foreign
        // keys and indices. So a missing column, a changed type or a lost NOT NULL all fail here,
        // and the message prints both shapes.
        final TableInfo _existingSlider = TableInfo.read(_db, "Slider");
        if (! _infoSlider.equals(_existingSlider)) {
          throw new IllegalStateException("Migration didn't properly handle Slider(com.belriza.metrol.models.SliderModel).\n"
                  + " Expected:\n" + _infoSlider + "\n"
                  + " Found:\n" + _existingSlider);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(16);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("cat_id", new TableInfo.Column("cat_id", "TEXT", false, 0));
        _columnsCategory.put("cat_name", new TableInfo.Column("cat_name", "TEXT", false, 0));
        _columnsCategory.put("cat_slug", new TableInfo.Column("cat_slug", "TEXT", false, 0));
        _columnsCategory.put("cat_desc", new TableInfo.Column("cat_desc", "TEXT", false, 0));
        _columnsCategory.put("cat_image", new TableInfo.Column("cat_image", "TEXT", false, 0));
        _columnsCategory.put("cat_parent_cat", new TableInfo.Column("cat_parent_cat", "TEXT", false, 0));
        _columnsCategory.put("cat_type", new TableInfo.Column("cat_type", "TEXT", false, 0));
        _columnsCategory.put("cat_featured", new TableInfo.Column("cat_featured", "TEXT", false, 0));
        _columnsCategory.put("cat_is_menu", new TableInfo.Column("cat_is_menu", "TEXT", false, 0));
        _columnsCategory.put("cat_is_home", new TableInfo.Column("cat_is_home", "TEXT", false, 0));
        _columnsCategory.put("cat_status", new TableInfo.Column("cat_status", "TEXT", false, 0));
        // This is the only NOT NULL column outside a key; a migration that left it nullable would
        // fail the check below.
        _columnsCategory.put("has_sub_category", new TableInfo.Column("has_sub_category", "INTEGER", true, 0));
        _columnsCategory.put("parent_cat_name", new TableInfo.Column("parent_cat_name", "TEXT", false, 0));
        _columnsCategory.put("parent_cat_id", new TableInfo.Column("parent_cat_id", "TEXT", false, 0));
        _columnsCategory.put("cat_request_assignment", new TableInfo.Column("cat_request_assignment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.belriza.metrol.models.CategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Besides the key, Counter holds only post_id and date, both nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCounter = new HashMap<String, TableInfo.Column>(3);
        _columnsCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCounter.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0));
        _columnsCounter.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCounter = new TableInfo("Counter", _columnsCounter, _foreignKeysCounter, _indicesCounter);
        final TableInfo _existingCounter = TableInfo.read(_db, "Counter");
        if (! _infoCounter.equals(_existingCounter)) {
          throw new IllegalStateException("Migration didn't properly handle Counter(com.belriza.metrol.models.CounterModel).\n"
                  + " Expected:\n" + _infoCounter + "\n"
                  + " Found:\n" + _existingCounter);
        }
      }
    }, "6146e97e79efbb445fb30910323486cf", "037a14300fe2e2eb506b4ddd3bc5a443");
    // A null context is rejected with IllegalArgumentException before the helper factory is
    // called. The helper is then built from that context, the configured name and the callback
    // above.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Observers registered with the tracker hear about writes to these three tables only, so a new
    // entity table must be listed here as well.
    return new InvalidationTracker(this, "Slider","Category","Counter");
  }

  // Empties every table in one transaction, then checkpoints and compacts the file
  @Override
  public void clearAllTables() {
    // Room refuses this blocking call on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together or not at all. setTransactionSuccessful is reached only
      // when none of them throws, so a failure rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Slider`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Counter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. The checkpoint moves write-ahead log pages into the
      // main file. VACUUM, which SQLite refuses inside a transaction, is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SliderDao getSliderDao() {
    // This is the fast path without the lock. The second null check inside the lock stops two
    // threads that both saw null from creating two SliderDaoImpl instances. The other two getters
    // repeat the pattern.
    if (_sliderDao != null) {
      return _sliderDao;
    } else {
      synchronized(this) {
        if(_sliderDao == null) {
          _sliderDao = new SliderDaoImpl(this);
        }
        return _sliderDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CounterDao getCounterDao() {
    if (_counterDao != null) {
      return _counterDao;
    } else {
      synchronized(this) {
        if(_counterDao == null) {
          _counterDao = new CounterDaoImpl(this);
        }
        return _counterDao;
      }
    }
  }
}
