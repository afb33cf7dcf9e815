package sun.jyc.cwm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. The stored type follows the type of the value or default passed in:
 * String, Integer or Boolean.
 */
public class SPUtils {

    private static final String FILE_NAME = "cwm_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Returns a value of the same type as def, so callers can cast the result to it.
     */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else {
            return sp.getString(key, def == null ? null : def.toString());
        }
    }
}
