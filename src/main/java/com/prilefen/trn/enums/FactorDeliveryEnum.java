/*
 * Pairs four delivery kinds with int codes 0 to 3 and maps codes back through a static table
 * filled once when the class loads; getEnum gives null for an unlisted code.
 */
package com.prilefen.trn.enums;

import java.util.HashMap;
import java.util.Map;

public enum FactorDeliveryEnum {
    UNKNOWN(0), INSIDE(1), OUTSIDE(2), DELIVERY(3);

    private static final Map<Integer, FactorDeliveryEnum> map = new HashMap<Integer, FactorDeliveryEnum>();

    static {
        for (FactorDeliveryEnum type : FactorDeliveryEnum.values()) {
            map.put(type.value, type);
        }
    }

    private final int value;

    private FactorDeliveryEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FactorDeliveryEnum getEnum(final int code) {
        return map.get(code);
    }

}
