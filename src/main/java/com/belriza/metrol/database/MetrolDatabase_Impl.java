package com.belriza.metrol.database;

import android.content.Context;

import app.data.cache.CategoryDao;
import app.data.cache.CategoryDaoImpl;
import app.data.cache.CounterDao;
import app.data.cache.CounterDaoImpl;
import app.data.cache.SliderDao;
import app.data.cache.SliderDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database holding the table schema and lazily created DAOs.
 */
public final class MetrolDatabase_Impl extends MetrolDatabase {
  public volatile SliderDao _sliderDao;

  public volatile CategoryDao _categoryDao;

  public volatile CounterDao _counterDao;

  @Override
  public d.x.a.c_2 a(d.v.a_2 configuration) {
    // Version 7; raising it without a matching schema change or migration makes the validation
    // below fail on open.
    final d.v.e_2 _openCallback = new d.v.e_2(configuration, new d.v.e_2.a_2(7) {
      @Override
      public void a(d.x.a.b_2 _db) {
        ((d.x.a.g.a_2) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `Slider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_id` TEXT, `m_related_id` TEXT, `m_related_type` TEXT, `m_media_url` TEXT, `m_media_name` TEXT, `m_status` TEXT, `m_order` TEXT)");
        ((d.x.a.g.a_2) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cat_id` TEXT, `cat_name` TEXT, `cat_slug` TEXT, `cat_desc` TEXT, `cat_image` TEXT, `cat_parent_cat` TEXT, `cat_type` TEXT, `cat_featured` TEXT, `cat_is_menu` TEXT, `cat_is_home` TEXT, `cat_status` TEXT, `has_sub_category` INTEGER NOT NULL, `parent_cat_name` TEXT, `parent_cat_id` TEXT, `cat_request_assignment` TEXT)");
        ((d.x.a.g.a_2) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `Counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_id` TEXT, `date` TEXT)");
        ((d.x.a.g.a_2) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((d.x.a.g.a_2) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6146e97e79efbb445fb30910323486cf\")");
      }

      @Override
      public void b(d.x.a.b_2 _db) {
        ((d.x.a.g.a_2) _db).e.execSQL("DROP TABLE IF EXISTS `Slider`");
        ((d.x.a.g.a_2) _db).e.execSQL("DROP TABLE IF EXISTS `Category`");
        ((d.x.a.g.a_2) _db).e.execSQL("DROP TABLE IF EXISTS `Counter`");
      }

      // Verifies that the existing tables match the expected schema
      @Override
      public void c(d.x.a.b_2 _db) {
        // Initial capacity 8 matches the eight Slider columns.
        final HashMap<String, d.v.i.a_2.a_3> _columnsSlider = new HashMap<String, d.v.i.a_2.a_3>(8);
        _columnsSlider.put("id", new d.v.i.a_2.a_3("id", "INTEGER", true, 1));
        _columnsSlider.put("m_id", new d.v.i.a_2.a_3("m_id", "TEXT", false, 0));
        _columnsSlider.put("m_related_id", new d.v.i.a_2.a_3("m_related_id", "TEXT", false, 0));
        _columnsSlider.put("m_related_type", new d.v.i.a_2.a_3("m_related_type", "TEXT", false, 0));
        _columnsSlider.put("m_media_url", new d.v.i.a_2.a_3("m_media_url", "TEXT", false, 0));
        _columnsSlider.put("m_media_name", new d.v.i.a_2.a_3("m_media_name", "TEXT", false, 0));
        _columnsSlider.put("m_status", new d.v.i.a_2.a_3("m_status", "TEXT", false, 0));
        _columnsSlider.put("m_order", new d.v.i.a_2.a_3("m_order", "TEXT", false, 0));
        final HashSet<d.v.i.a_2.b_2> _foreignKeysSlider = new HashSet<d.v.i.a_2.b_2>(0);
        final HashSet<d.v.i.a_2.d_2> _indicesSlider = new HashSet<d.v.i.a_2.d_2>(0);
        final d.v.i.a_2 _infoSlider = new d.v.i.a_2("Slider", _columnsSlider, _foreignKeysSlider, _indicesSlider);
        final d.v.i.a_2 _existingSlider = d.v.i.a_2.a(_db, "Slider");
        // Any mismatch with the live table aborts opening with both schemas in the message.
        if (! _infoSlider.equals(_existingSlider)) {
          throw new IllegalStateException("Migration didn't properly handle Slider(com.belriza.metrol.models.SliderModel).\n"
                  + " Expected:\n" + _infoSlider + "\n"
                  + " Found:\n" + _existingSlider);
        }
        // Capacity 16 matches the sixteen Category columns.
        final HashMap<String, d.v.i.a_2.a_3> _columnsCategory = new HashMap<String, d.v.i.a_2.a_3>(16);
        _columnsCategory.put("id", new d.v.i.a_2.a_3("id", "INTEGER", true, 1));
        _columnsCategory.put("cat_id", new d.v.i.a_2.a_3("cat_id", "TEXT", false, 0));
        _columnsCategory.put("cat_name", new d.v.i.a_2.a_3("cat_name", "TEXT", false, 0));
        _columnsCategory.put("cat_slug", new d.v.i.a_2.a_3("cat_slug", "TEXT", false, 0));
        _columnsCategory.put("cat_desc", new d.v.i.a_2.a_3("cat_desc", "TEXT", false, 0));
        _columnsCategory.put("cat_image", new d.v.i.a_2.a_3("cat_image", "TEXT", false, 0));
        _columnsCategory.put("cat_parent_cat", new d.v.i.a_2.a_3("cat_parent_cat", "TEXT", false, 0));
        _columnsCategory.put("cat_type", new d.v.i.a_2.a_3("cat_type", "TEXT", false, 0));
        _columnsCategory.put("cat_featured", new d.v.i.a_2.a_3("cat_featured", "TEXT", false, 0));
        _columnsCategory.put("cat_is_menu", new d.v.i.a_2.a_3("cat_is_menu", "TEXT", false, 0));
        _columnsCategory.put("cat_is_home", new d.v.i.a_2.a_3("cat_is_home", "TEXT", false, 0));
        _columnsCategory.put("cat_status", new d.v.i.a_2.a_3("cat_status", "TEXT", false, 0));
        // The only non-null column besides id, mirroring NOT NULL in the create statement.
        _columnsCategory.put("has_sub_category", new d.v.i.a_2.a_3("has_sub_category", "INTEGER", true, 0));
        _columnsCategory.put("parent_cat_name", new d.v.i.a_2.a_3("parent_cat_name", "TEXT", false, 0));
        _columnsCategory.put("parent_cat_id", new d.v.i.a_2.a_3("parent_cat_id", "TEXT", false, 0));
        _columnsCategory.put("cat_request_assignment", new d.v.i.a_2.a_3("cat_request_assignment", "TEXT", false, 0));
        final HashSet<d.v.i.a_2.b_2> _foreignKeysCategory = new HashSet<d.v.i.a_2.b_2>(0);
        final HashSet<d.v.i.a_2.d_2> _indicesCategory = new HashSet<d.v.i.a_2.d_2>(0);
        final d.v.i.a_2 _infoCategory = new d.v.i.a_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final d.v.i.a_2 _existingCategory = d.v.i.a_2.a(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.belriza.metrol.models.CategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Capacity 3 matches the three Counter columns.
        final HashMap<String, d.v.i.a_2.a_3> _columnsCounter = new HashMap<String, d.v.i.a_2.a_3>(3);
        _columnsCounter.put("id", new d.v.i.a_2.a_3("id", "INTEGER", true, 1));
        _columnsCounter.put("post_id", new d.v.i.a_2.a_3("post_id", "TEXT", false, 0));
        _columnsCounter.put("date", new d.v.i.a_2.a_3("date", "TEXT", false, 0));
        final HashSet<d.v.i.a_2.b_2> _foreignKeysCounter = new HashSet<d.v.i.a_2.b_2>(0);
        final HashSet<d.v.i.a_2.d_2> _indicesCounter = new HashSet<d.v.i.a_2.d_2>(0);
        final d.v.i.a_2 _infoCounter = new d.v.i.a_2("Counter", _columnsCounter, _foreignKeysCounter, _indicesCounter);
        final d.v.i.a_2 _existingCounter = d.v.i.a_2.a(_db, "Counter");
        if (! _infoCounter.equals(_existingCounter)) {
          throw new IllegalStateException("Migration didn't properly handle Counter(com.belriza.metrol.models.CounterModel).\n"
                  + " Expected:\n" + _infoCounter + "\n"
                  + " Found:\n" + _existingCounter);
        }
      }
    }, "6146e97e79efbb445fb30910323486cf", "037a14300fe2e2eb506b4ddd3bc5a443");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return ((d.x.a.g.c_2) configuration.a).a(new d.x.a.c_2.b_2(_context, _name, _openCallback));
  }

  @Override
  public d.v.c_2 c() {
    // Table names here must match the created tables for change tracking to cover them.
    return new d.v.c_2(this, "Slider","Category","Counter");
  }

  /**
   * Double-checked lazy creation; the field is volatile so a thread skipping the lock sees a fully
   * built DAO.
   */
  @Override
  public SliderDao getSliderDao() {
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
