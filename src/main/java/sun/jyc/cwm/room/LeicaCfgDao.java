/*
 * Declares Room access to the LEICA_CFG table of LeicaCfg rows: insert-or-replace, update by
 * primary key, clearing the table, listing, lookup by id, fetching the checked row and deleting a
 * set of ids.
 */
package sun.jyc.cwm.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import sun.jyc.cwm.ui.leica.bean.LeicaCfg;

@Dao
public interface LeicaCfgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(LeicaCfg... entity);

    @Update
    void update(LeicaCfg... entity);

    @Query("DELETE FROM LEICA_CFG")
    void deleteAllData();

    @Query("SELECT * FROM LEICA_CFG")
    List<LeicaCfg> findAllData();

    @Query("SELECT * FROM LEICA_CFG WHERE id == :id")
    LeicaCfg findById(Integer id);

    /**
     * Room builds a single LeicaCfg from the first row returned, so if several rows have isChecked
     * set, only one comes back; the result is null when no row is checked.
     */
    @Query("SELECT * FROM LEICA_CFG WHERE isChecked == 1")
    LeicaCfg findChecked();

    @Query("DELETE FROM LEICA_CFG WHERE id IN (:ids)")
    void delete(Integer... ids);
}
