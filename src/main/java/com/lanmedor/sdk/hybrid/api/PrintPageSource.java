package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

/**
 * Gives the printable pieces of a print job by index; null past the last one.
 */
public interface PrintPageSource {
    PrintableData getPrintableData(Context context, int index);
}
