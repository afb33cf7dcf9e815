/*
 * Declares Room access to the SONY_CFG table of SonyCfg rows: insert-or-replace, update by primary
 * key, clearing the table, listing, lookup by id, fetching the checked row and deleting a set of
 * ids.
 */
package sun.jyc.cwm.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import sun.jyc.cwm.ui.sony.bean.SonyCfg;

@Dao
public interface SonyCfgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(SonyCfg... entity);

    @Update
    void update(SonyCfg... entity);

    @Query("DELETE FROM SONY_CFG")
    void deleteAllData();

    @Query("SELECT * FROM SONY_CFG")
    List<SonyCfg> findAllData();

    @Query("SELECT * FROM SONY_CFG WHERE id == :id")
    SonyCfg findById(Integer id);

    /**
     * Room builds a single SonyCfg from the first row returned, so if several rows have isChecked
     * set, only one comes back; the result is null when no row is checked.
     */
    @Query("SELECT * FROM SONY_CFG WHERE isChecked == 1")
    SonyCfg findChecked();

    @Query("DELETE FROM SONY_CFG WHERE id IN (:ids)")
    void delete(Integer... ids);
}
