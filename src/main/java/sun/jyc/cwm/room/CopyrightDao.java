package sun.jyc.cwm.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import sun.jyc.cwm.ui.sony.bean.CopyrightBean;

@Dao
public interface CopyrightDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertData(CopyrightBean... entity);

    @Query("SELECT * FROM COPYRIGHT")
    List<CopyrightBean> findAllData();

    @Query("SELECT * FROM COPYRIGHT WHERE id == :id")
    CopyrightBean findById(Integer id);

    @Query("DELETE FROM COPYRIGHT WHERE id IN (:ids)")
    void delete(Integer... ids);
}
