package com.prilefen.trn.database.model;

/**
 * One setting: the value stored under an integer key. The constructor chosen by the value's type
 * decides how SpDatabase stores it.
 */
public class SpModel {
    private final int key;
    private final Object value;

    private SpModel(int key, Object value) {
        this.key = key;
        this.value = value;
    }

    public SpModel(int key, String value) {
        this(key, (Object) value);
    }

    public SpModel(int key, int value) {
        this(key, (Object) value);
    }

    public SpModel(int key, boolean value) {
        this(key, (Object) value);
    }

    public SpModel(int key, long value) {
        this(key, (Object) value);
    }

    public SpModel(int key, float value) {
        this(key, (Object) value);
    }

    public int getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
