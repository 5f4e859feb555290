/*
 * Carries out CounterDao over the given Room database. The constructor builds one insertion
 * adapter that turns a CounterModel's three public fields into a prepared INSERT, and insert runs
 * that adapter inside a transaction. getCountersByPostAndDate binds both filters to a pooled query
 * and copies each cursor row into a new CounterModel. It always closes the cursor and releases the
 * query.
 */
package app.data.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belriza.metrol.models.CounterModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CounterDaoImpl implements CounterDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CounterModel> __insertionAdapterOfCounterModel;

  public CounterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCounterModel = new EntityInsertionAdapter<CounterModel>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so an unsaved model does not insert a literal 0 key. OR
        // ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `Counter`(`id`,`post_id`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CounterModel value) {
        stmt.bindLong(1, value.id);
        if (value.postId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.postId);
        }
        if (value.date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.date);
        }
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
   * back.
   */
  @Override
  public void insert(CounterModel categoryPostsModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCounterModel.insert(categoryPostsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CounterModel> getCountersByPostAndDate(String postId, String date) {
    final String _sql = "SELECT * FROM Counter WHERE post_id=? AND date=?";
    // The query has two placeholders: position 1 takes postId and position 2 takes date, in the
    // order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null postId or date binds SQL NULL, which never equals anything in SQL, so either null
    // argument gives an empty list.
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // With no matching rows the loop never runs and an empty list is returned.
      final List<CounterModel> _result = new ArrayList<CounterModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CounterModel _item;
        _item = new CounterModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.postId = _cursor.getString(_cursorIndexOfPostId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not reading the rows throws, so the cursor is always closed and the pooled
      // query always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
