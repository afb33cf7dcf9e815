/*
 * Declares Room access to the custom_logo table: insert-or-replace of CustomLogoEntity rows,
 * listing all rows and deletion by ids. LogoDao_Impl carries them out.
 */
package sun.jyc.cwm.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(CustomLogoEntity... entity);

    @Query("SELECT * FROM CUSTOM_LOGO")
    List<CustomLogoEntity> findAllData();

    @Query("DELETE FROM CUSTOM_LOGO WHERE id IN (:ids)")
    void delete(Integer... ids);
}
