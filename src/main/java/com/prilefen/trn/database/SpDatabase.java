/*
 * Keeps settings in one private SharedPreferences file behind the SpDao interface. insert picks
 * the typed put from the value's runtime class, and every read and removal first turns the int key
 * into its decimal text, so a value written as an int must be read back with getInt. Writes use
 * apply, so they are queued and not awaited; a read right after insert in the same process still
 * sees the new value.
 */
package com.prilefen.trn.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilefen.trn.database.dao.SpDao;
import com.prilefen.trn.database.model.SpModel;

import java.util.NoSuchElementException;

/**
 * The settings store: one SharedPreferences file, each value under its key's decimal string.
 * getString gives null for an absent key; the other getters throw, so that SpHelper answers its
 * caller's default.
 */
public class SpDatabase implements SpDao {
    private static final String NAME = "sp_database";
    private final SharedPreferences preferences;

    private SpDatabase(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpDatabase getInstance(Context context) {
        // Each call makes a new wrapper, but they all open the same named file and so share its
        // contents.
        return new SpDatabase(context);
    }

    public SpDao getSpDao() {
        return this;
    }

    /**
     * Replaces whatever was stored under the key. A null string removes it.
     */
    @Override
    public void insert(SpModel spModel) {
        // Key 7 becomes the text "7"; every reader and remover uses the same String.valueOf
        // conversion, so the stored names always match.
        String key = String.valueOf(spModel.getKey());
        Object value = spModel.getValue();
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and null reach this branch; SpModel's constructors admit only the five types
            // handled here, so the cast does not meet anything else.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    @Override
    public void remove(int key) {
        preferences.edit().remove(String.valueOf(key)).apply();
    }

    @Override
    public String getString(int key) {
        return preferences.getString(String.valueOf(key), null);
    }

    @Override
    public boolean getBool(int key) {
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException rather than return this default.
        return preferences.getBoolean(stored(key), false);
    }

    @Override
    public int getInt(int key) {
        return preferences.getInt(stored(key), 0);
    }

    @Override
    public float getFloat(int key) {
        return preferences.getFloat(stored(key), 0);
    }

    @Override
    public long getLong(int key) {
        return preferences.getLong(stored(key), 0);
    }

    @Override
    public void removeAll() {
        preferences.edit().clear().apply();
    }

    private String stored(int key) {
        String name = String.valueOf(key);
        // contains is checked first so that an absent key throws NoSuchElementException instead of
        // silently giving the getter's zero or false default.
        if (!preferences.contains(name)) {
            throw new NoSuchElementException("Nothing stored under key " + key);
        }
        return name;
    }
}
