/*
 * Carries out SliderDao over the given Room database using two objects built once in the
 * constructor. One is an insertion adapter that binds a SliderModel's eight fields to a prepared
 * INSERT; the other is a shared DELETE statement. addSlider and deleteSlider each run inside a
 * transaction that commits only if the statement does not throw. getSliders runs a pooled query
 * with no parameters and copies each cursor row into a new SliderModel by assigning its public
 * fields directly. It then closes the cursor and releases the query.
 */
package app.data.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belriza.metrol.models.SliderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps SliderModel to and from the Slider table. mediaId is stored in the m_id column, not in id.
 */
@SuppressWarnings("unchecked")
public final class SliderDaoImpl implements SliderDao {
  public final RoomDatabase __db;
  
  /**
   * Reused by every addSlider call; its column list and its bind positions must stay in the same
   * order.
   */
  public final EntityInsertionAdapter<SliderModel> __insertionAdapterOfSliderModel;
  
  /**
   * Shared DELETE statement; deleteSlider acquires it and must release it after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SliderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSliderModel = new EntityInsertionAdapter<SliderModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new model does not insert a literal 0 key. OR
        // ABORT throws on a constraint conflict, and addSlider's transaction then rolls the row
        // back.
        return "INSERT OR ABORT INTO `Slider`(`id`,`m_id`,`m_related_id`,`m_related_type`,`m_media_url`,`m_media_name`,`m_status`,`m_order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SliderModel value) {
        // Position 1 is the row id. Positions 2 to 8 follow the column list, and each string binds
        // as SQL NULL when its field is null.
        stmt.bindLong(1, value.id);
        if (value.mediaId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mediaId);
        }
        if (value.relatedId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.relatedId);
        }
        if (value.relatedType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.relatedType);
        }
        if (value.mediaUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mediaUrl);
        }
        if (value.mediaName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mediaName);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        // order is a string field, so m_order is bound as text rather than as a number.
        if (value.order == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.order);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM slider";
      }
    };
  }

  /**
   * If the insert throws, the success mark is skipped and endTransaction undoes the row.
   */
  @Override
  public void addSlider(SliderModel slider) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSliderModel.insert(slider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSlider() {
    // Acquired before the transaction and released after it ends, so the shared statement is not
    // reused in the middle of a call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count of affected rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }


  @Override
  public List<SliderModel> getSliders() {
    final String _sql = "SELECT * FROM slider";
    // Zero arguments, since this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column is looked up once by name; a missing column throws instead of yielding a wrong
      // index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("m_id");
      final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("m_related_id");
      final int _cursorIndexOfRelatedType = _cursor.getColumnIndexOrThrow("m_related_type");
      final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("m_media_url");
      final int _cursorIndexOfMediaName = _cursor.getColumnIndexOrThrow("m_media_name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("m_status");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("m_order");
      // With an empty table the loop never runs and an empty list is returned.
      final List<SliderModel> _result = new ArrayList<SliderModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SliderModel _item;
        _item = new SliderModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.relatedId = _cursor.getString(_cursorIndexOfRelatedId);
        _item.relatedType = _cursor.getString(_cursorIndexOfRelatedType);
        _item.mediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        _item.mediaName = _cursor.getString(_cursorIndexOfMediaName);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.order = _cursor.getString(_cursorIndexOfOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on error, closing the cursor first and then returning the query to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }


}
