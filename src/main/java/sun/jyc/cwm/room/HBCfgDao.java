/*
 * Declares Room access to the HB_CFG table of HBCfg rows: insert-or-replace, update by primary
 * key, clearing the table, listing, lookup by id, fetching the checked row and deleting by ids.
 */
package sun.jyc.cwm.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import sun.jyc.cwm.ui.hb.bean.HBCfg;

@Dao
public interface HBCfgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(HBCfg... entity);

    @Update
    void update(HBCfg... entity);

    @Query("DELETE FROM HB_CFG")
    void deleteAllData();

    @Query("SELECT * FROM HB_CFG")
    List<HBCfg> findAllData();

    @Query("SELECT * FROM HB_CFG WHERE id == :id")
    HBCfg findById(Integer id);

    /**
     * Room builds a single HBCfg from the first row returned, so if several rows have isChecked
     * set, only one comes back; the result is null when no row is checked.
     */
    @Query("SELECT * FROM HB_CFG WHERE isChecked == 1")
    HBCfg findChecked();

    @Query("DELETE FROM HB_CFG WHERE id IN (:ids)")
    void delete(Integer... ids);
}
