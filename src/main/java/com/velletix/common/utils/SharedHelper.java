/*
 * Reads and writes typed values in one private SharedPreferences file. The SharedPreferences
 * object is cached in a static field the first time any method runs. Every setter and getter opens
 * the file from the given context only while that cache is empty, then works on the cached object.
 * Setters commit each value at once, and getters fall back to a default when the key is absent.
 */
package com.velletix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreference 辅助类
 *
 */

public class SharedHelper {

    private static final String FILE_NAME = "velletix_share_data";

    /**
     * Once set, this is shared by all calls for the rest of the process.
     */
    private static SharedPreferences sp;

    private static void init(Context context) {
        if (sp == null) {
            // The first caller's context opens the file, and later contexts are not used for this.
            // A null context here throws.
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static void setSharedStringData(Context context, String key, String value) {
        if (sp == null) {
            init(context);
        }
        // commit writes synchronously and blocks the calling thread until the value is stored.
        // Each setter opens and commits its own editor, so two setters in a row make two separate
        // writes.
        sp.edit().putString(key, value).commit();
    }

    public static void setSharedIntData(Context context, String key, int value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putInt(key, value).commit();
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static void setSharedFloatData(Context context, String key, float value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putFloat(key, value).commit();
    }

    public static void setSharedSetData(Context context, String key, Set<String> value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putStringSet(key, value).commit();
    }

    public static void setSharedlongData(Context context, String key, long value) {
        if (sp == null) {
            init(context);
        }
        sp.edit().putLong(key, value).commit();
    }


    public static String getSharedStringData(Context context, String key) {
        return getSharedStringData(context, key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        if (sp == null) {
            init(context);
        }
        // Reading a key stored under another type throws ClassCastException, for example reading
        // as a string a key saved by setSharedIntData.
        return sp.getString(key, defValue);
    }

    public static Set<String> getSharedSetData(Context context, String key) {
        return getSharedSetData(context, key, null);
    }

    public static Set<String> getSharedSetData(Context context, String key, Set<String> defValue) {
        if (sp == null) {
            init(context);
        }
        // Callers must not modify the returned set. With the one-argument form, a missing key
        // returns null.
        return sp.getStringSet(key, defValue);
    }

    public static int getSharedIntData(Context context, String key) {
        return getSharedIntData(context, key, 0);
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        if (sp == null) {
            init(context);
        }
        return sp.getInt(key, defValue);
    }

    public static Boolean getSharedBooleanData(Context context, String key) {
        return getSharedBooleanData(context, key, false);
    }

    public static Boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        if (sp == null) {
            init(context);
        }
        // The primitive result is boxed into a Boolean, so it is never null.
        return sp.getBoolean(key, defValue);
    }

    public static Float getSharedFloatData(Context context, String key) {
        return getSharedFloatData(context, key, 0f);
    }

    public static Float getSharedFloatData(Context context, String key, float defValue) {
        if (sp == null) {
            init(context);
        }
        return sp.getFloat(key, defValue);
    }

    public static long getSharedlongData(Context context, String key) {
        return getSharedlongData(context, key, 0);
    }

    public static long getSharedlongData(Context context, String key, long defValue) {
        if (sp == null) {
            init(context);
        }
        return sp.getLong(key, defValue);
    }
}
