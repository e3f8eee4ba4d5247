package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

/**
 * One printable piece: the view to render and its height (0 lets the printer measure it).
 */
public interface PrintableData {
    View toView(Context context);

    int getHeight();
}
