/*
 * Pairs two kinds with codes 1 and 2; getEnum reads a static table built at class load and returns
 * null for any other code, including 0.
 */
package com.prilefen.trn.enums;

import java.util.HashMap;
import java.util.Map;

public enum IpType {
    SERVER(1), LOCAL(2);

    private static final Map<Integer, IpType> map = new HashMap<Integer, IpType>();

    static {
        for (IpType type : IpType.values()) {
            map.put(type.value, type);
        }
    }

    private final int value;

    private IpType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static IpType getEnum(final int code) {
        return map.get(code);
    }

}
