/*
 * Persists small typed values under integer keys in the SpDatabase singleton and reads them back.
 * Every method looks up SpDatabase.getInstance(context) and goes through its DAO: setters wrap the
 * key and value in an SpModel and insert it, getters call the DAO getter for that type, and the
 * remove methods delete one key or all of them. Each call catches any Exception, reports it
 * through PrilefenUtil.captureError and prints the trace, so callers never see a failure; setters
 * just lose the write and getters fall back to their default.
 */
package com.prilefen.trn.util;

import android.content.Context;

import com.prilefen.trn.database.SpDatabase;
import com.prilefen.trn.database.model.SpModel;

public class SpHelper {


    /**
     * The other setters follow the same path with a different SpModel constructor, so whether a
     * second write for the same key replaces the first is decided by the DAO's insert.
     */
    public static void setString(Context context, int key, String value) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().insert(new SpModel(key, value));
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }


    public static void setInt(Context context, int key, int value) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().insert(new SpModel(key, value));
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }


    /**
     * Asks the DAO to remove all entries, unlike removeItem, which removes only the given key.
     */
    public static void removeAllItem(Context context) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().removeAll();
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    public static void setBoolean(Context context, int key, boolean value) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().insert(new SpModel(key, value));

        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    public static String getString(Context context, int key, String def) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            String value = sp.getSpDao().getString(key);
            // Null and empty are both treated as no value, so an empty string can never be read
            // back; for example, a stored "" with def "unknown" returns "unknown".
            if (value == null || value.isEmpty())
                return def;
            else
                return value;
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
            return def;
        }
    }

    /**
     * Unlike getString, the DAO result is returned as is; def is used only when the lookup throws,
     * and the same holds for getBoolean, getLong and getFloat.
     */
    public static int getInt(Context context, int key, int def) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            return sp.getSpDao().getInt(key);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
            return def;
        }
    }

    public static boolean getBoolean(Context context, int key, boolean def) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            return sp.getSpDao().getBool(key);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
            return def;
        }
    }


    public static void setLong(Context context, int key, long value) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().insert(new SpModel(key, value));
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    public static long getLong(Context context, int key, long def) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            return sp.getSpDao().getLong(key);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
            return def;
        }
    }

    public static void removeItem(Context context, int key) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().remove(key);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }

    public static float getFloat(Context context, int key, float def) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            return sp.getSpDao().getFloat(key);
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
            return def;
        }
    }

    public static void setFloat(Context context, int key, float value) {
        try {
            SpDatabase sp = SpDatabase.getInstance(context);
            sp.getSpDao().insert(new SpModel(key, value));
        } catch (Exception e) {
            PrilefenUtil.captureError(e);
            e.printStackTrace();
        }
    }
}
