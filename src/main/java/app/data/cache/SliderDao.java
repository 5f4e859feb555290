/*
 * Declares Room access to the slider table: read all rows, add one row, and delete every row.
 */
package app.data.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belriza.metrol.models.SliderModel;

import java.util.List;

@Dao
public interface SliderDao {

    /**
     * No ORDER BY is given, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM slider")
    public List<SliderModel> getSliders();

    /**
     * Adds one slider row.
     */
    @Insert
    public void addSlider(SliderModel slider);

    /**
     * Removes every slider row.
     */
    @Query("DELETE FROM slider")
    public void deleteSlider();

}
