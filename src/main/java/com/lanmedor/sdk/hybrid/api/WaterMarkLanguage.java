package com.lanmedor.sdk.hybrid.api;

/**
 * Language of the water mark printed with a page.
 */
public enum WaterMarkLanguage {
    ENGLISH,
    PERSIAN
}
