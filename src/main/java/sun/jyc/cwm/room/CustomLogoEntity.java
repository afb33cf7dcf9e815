package sun.jyc.cwm.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A logo the user added. filePath is the absolute path of its copy in the cache dir.
 */
@Entity(tableName = "custom_logo")
public class CustomLogoEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String filePath;
}
