/*
 * Carries out the CategoryDao operations with Room plumbing over the database passed to the
 * constructor. Writes go through two objects built once per instance. The first is an insertion
 * adapter that binds each CategoryModel's sixteen columns to a prepared INSERT. The second is a
 * shared DELETE statement that each call acquires, runs and releases. Both writes run inside a
 * database transaction that commits only when the statement finishes without throwing. Reads
 * acquire a pooled query, bind the type filter and copy each cursor row into a new CategoryModel
 * through its setters, closing the cursor and releasing the query in every case.
 */
package app.data.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belriza.metrol.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no state besides the three final fields, which are set once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class CategoryDaoImpl implements CategoryDao {
  /**
   * Database that every statement and transaction here runs against; the adapter and the shared
   * statement are tied to it as well.
   */
  public final RoomDatabase __db;
  
  /**
   * Prepared INSERT reused across addCategories calls; its createQuery column list and its bind
   * positions must agree one for one.
   */
  public final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;
  
  /**
   * Single reusable DELETE statement; every acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // The column names here and bind positions 1 to 16 below must line up in the same order.
        // nullif turns a bound id of 0 into NULL, so a model whose id is still 0 does not store a
        // literal 0 key. OR ABORT makes a constraint conflict throw and undo the current
        // statement. SQLite matches table names regardless of case, so Category here and category
        // in the other queries name the same table.
        return "INSERT OR ABORT INTO `Category`(`id`,`cat_id`,`cat_name`,`cat_slug`,`cat_desc`,`cat_image`,`cat_parent_cat`,`cat_type`,`cat_featured`,`cat_is_menu`,`cat_is_home`,`cat_status`,`has_sub_category`,`parent_cat_name`,`parent_cat_id`,`cat_request_assignment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // id is a primitive and is bound directly. Each string column below binds SQL NULL
        // explicitly when its getter returns null.
        stmt.bindLong(1, value.id);
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        if (value.getCatSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatSlug());
        }
        if (value.getCatDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatDesc());
        }
        if (value.getCatImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCatImage());
        }
        if (value.getCatParentCat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCatParentCat());
        }
        if (value.getCatType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCatType());
        }
        if (value.getCatFeatured() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCatFeatured());
        }
        if (value.getCatIsMenu() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatIsMenu());
        }
        if (value.getCatIsHome() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCatIsHome());
        }
        if (value.getCatStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCatStatus());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true written as 1 and false as 0; the reader
        // below treats any non-zero value as true.
        _tmp = value.isHasSUbCatFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getParentCatName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParentCatName());
        }
        if (value.getParentCatId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentCatId());
        }
        if (value.getCatRequestAssignment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCatRequestAssignment());
        }
      }
    };
    // Built once here, because the SQL never changes and the compiled statement can be reused by
    // every deleteCategory call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM category";
      }
    };
  }

  /**
   * The adapter uses INSERT OR ABORT, so a row that breaks a constraint throws, and the finally
   * block ends the transaction without the success mark. An empty list just opens and commits an
   * empty transaction.
   */
  @Override
  public void addCategories(List<CategoryModel> categories) {
    // All rows go in one transaction, so a failing row leaves none of the list behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryModel.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategory() {
    // The statement is acquired before the transaction opens and released only after the
    // transaction ends, so it is not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows; the returned count of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }


  @Override
  public List<CategoryModel> getCategoriesByType(String catType) {
    final String _sql = "SELECT * from category where cat_type==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and cat_type == NULL is never true in SQL, so a null argument
    // returns an empty list rather than the rows that have no type.
    if (catType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catType);
    }
    // The returned cursor must be closed; the finally below does that even if mapping a row
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent, so a table missing any of these sixteen columns fails here instead of
      // reading a wrong value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("cat_id");
      final int _cursorIndexOfCatName = _cursor.getColumnIndexOrThrow("cat_name");
      final int _cursorIndexOfCatSlug = _cursor.getColumnIndexOrThrow("cat_slug");
      final int _cursorIndexOfCatDesc = _cursor.getColumnIndexOrThrow("cat_desc");
      final int _cursorIndexOfCatImage = _cursor.getColumnIndexOrThrow("cat_image");
      final int _cursorIndexOfCatParentCat = _cursor.getColumnIndexOrThrow("cat_parent_cat");
      final int _cursorIndexOfCatType = _cursor.getColumnIndexOrThrow("cat_type");
      final int _cursorIndexOfCatFeatured = _cursor.getColumnIndexOrThrow("cat_featured");
      final int _cursorIndexOfCatIsMenu = _cursor.getColumnIndexOrThrow("cat_is_menu");
      final int _cursorIndexOfCatIsHome = _cursor.getColumnIndexOrThrow("cat_is_home");
      final int _cursorIndexOfCatStatus = _cursor.getColumnIndexOrThrow("cat_status");
      final int _cursorIndexOfHasSUbCatFlag = _cursor.getColumnIndexOrThrow("has_sub_category");
      final int _cursorIndexOfParentCatName = _cursor.getColumnIndexOrThrow("parent_cat_name");
      final int _cursorIndexOfParentCatId = _cursor.getColumnIndexOrThrow("parent_cat_id");
      final int _cursorIndexOfCatRequestAssignment = _cursor.getColumnIndexOrThrow("cat_request_assignment");
      // Sized to the row count up front; with no matching rows the loop never runs and the empty
      // list is returned.
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryModel _item;
        _item = new CategoryModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        _item.setCatName(_tmpCatName);
        final String _tmpCatSlug;
        _tmpCatSlug = _cursor.getString(_cursorIndexOfCatSlug);
        _item.setCatSlug(_tmpCatSlug);
        final String _tmpCatDesc;
        _tmpCatDesc = _cursor.getString(_cursorIndexOfCatDesc);
        _item.setCatDesc(_tmpCatDesc);
        final String _tmpCatImage;
        _tmpCatImage = _cursor.getString(_cursorIndexOfCatImage);
        _item.setCatImage(_tmpCatImage);
        final String _tmpCatParentCat;
        _tmpCatParentCat = _cursor.getString(_cursorIndexOfCatParentCat);
        _item.setCatParentCat(_tmpCatParentCat);
        final String _tmpCatType;
        _tmpCatType = _cursor.getString(_cursorIndexOfCatType);
        _item.setCatType(_tmpCatType);
        final String _tmpCatFeatured;
        _tmpCatFeatured = _cursor.getString(_cursorIndexOfCatFeatured);
        _item.setCatFeatured(_tmpCatFeatured);
        final String _tmpCatIsMenu;
        _tmpCatIsMenu = _cursor.getString(_cursorIndexOfCatIsMenu);
        _item.setCatIsMenu(_tmpCatIsMenu);
        final String _tmpCatIsHome;
        _tmpCatIsHome = _cursor.getString(_cursorIndexOfCatIsHome);
        _item.setCatIsHome(_tmpCatIsHome);
        final String _tmpCatStatus;
        _tmpCatStatus = _cursor.getString(_cursorIndexOfCatStatus);
        _item.setCatStatus(_tmpCatStatus);
        final boolean _tmpHasSUbCatFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasSUbCatFlag);
        // Any non-zero stored value reads as true, so 1 or 2 both give true, and 0 gives false.
        _tmpHasSUbCatFlag = _tmp != 0;
        _item.setHasSUbCatFlag(_tmpHasSUbCatFlag);
        final String _tmpParentCatName;
        _tmpParentCatName = _cursor.getString(_cursorIndexOfParentCatName);
        _item.setParentCatName(_tmpParentCatName);
        final String _tmpParentCatId;
        _tmpParentCatId = _cursor.getString(_cursorIndexOfParentCatId);
        _item.setParentCatId(_tmpParentCatId);
        final String _tmpCatRequestAssignment;
        _tmpCatRequestAssignment = _cursor.getString(_cursorIndexOfCatRequestAssignment);
        _item.setCatRequestAssignment(_tmpCatRequestAssignment);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool, whether the
      // loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

}
