/*
 * Declares Room access to the Counter table: insert one counter row, and list the rows whose
 * post_id and date both equal the given values.
 */
package app.data.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belriza.metrol.models.CounterModel;

import java.util.List;

@Dao
public interface CounterDao {

    @Insert
    public void insert(CounterModel categoryPostsModel);

    @Query("SELECT * FROM Counter WHERE post_id=:postId AND date=:date")
    public List<CounterModel> getCountersByPostAndDate(String postId, String date);


}
