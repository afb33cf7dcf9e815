package sun.jyc.cwm.ui.sony.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "copyright")
public class CopyrightBean {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String value;
}
