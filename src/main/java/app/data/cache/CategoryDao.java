/*
 * Declares Room access to the category table: read the rows matching one cat_type, insert a batch
 * of categories, and delete every row, so the table can be cleared and refilled as a whole.
 */
package app.data.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.belriza.metrol.models.CategoryModel;

import java.util.List;

@Dao
public interface CategoryDao {

    //GET CATEGORY BY TYPE
    @Query("SELECT * from category where cat_type==:catType")
    List<CategoryModel> getCategoriesByType(String catType);

    //ADD CATEGORIES
    @Insert
    void addCategories(List<CategoryModel> categories);

    //DELETE ALL CATEGORIES
    @Query("DELETE FROM category")
    void deleteCategory();

}
