package com.vanstone.utils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Vanstone (A75 device) SDK's conversion helpers, not in the repository.
 */
public class CommonConvert {
    public static byte[] StringToBytes(String value) {
        return value.getBytes(StandardCharsets.US_ASCII);
    }
}
