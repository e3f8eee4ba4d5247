/*
 * Contract for a store of typed values looked up by int key, holding SpModel entries.
 */
package com.prilefen.trn.database.dao;

import com.prilefen.trn.database.model.SpModel;

public interface SpDao {

    void insert(SpModel spModel);

    void remove(int key);

    String getString(int key);

    boolean getBool(int key);

    int getInt(int key);

    float getFloat(int key);

    long getLong(int key);

    void removeAll();
}
