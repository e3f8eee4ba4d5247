package com.prilefen.trn.util;

import android.view.View;

public class AnimationUtils {

    /**
     * The view is VISIBLE when this returns (callers check that to start it once); its alpha then
     * rises from 0 to 1.
     */
    public static void fadeIn(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(500).start();
    }
}
