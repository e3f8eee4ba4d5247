/*
 * Reports soft keyboard open and close changes for an activity by checking, on every global layout
 * of its content view, the window's visible frame against the root view's height. Each
 * addKeyboardToggleListener call creates an instance that registers itself on that view and is
 * kept in a shared static list. removeAllKeyboardToggleListeners unregisters every instance in
 * that list at once.
 */
package com.prilefen.trn.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes: it is taken as open while the visible part of the
 * activity's content is less than 3/4 of its height.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private static final List<KeyboardUtils> listeners = new ArrayList<>();

    private final View rootView;
    private final SoftKeyboardToggleListener callback;
    /**
     * Null until the first layout, so the first pass always reports a state; after that only
     * changes reach the callback.
     */
    private Boolean prevVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener callback) {
        this.callback = callback;
        rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        // Multiplying before dividing keeps the threshold in integers: a 1920-pixel root gives
        // 1440, so a 1000-pixel visible frame counts as open. A zero height, before layout, counts
        // as closed.
        boolean isVisible = height > 0 && visible.height() < height * 3 / 4;
        if (prevVisible == null || prevVisible != isVisible) {
            prevVisible = isVisible;
            callback.onToggleSoftKeyboard(isVisible);
        }
    }

    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        listeners.add(new KeyboardUtils(activity, listener));
    }

    public static void removeAllKeyboardToggleListeners() {
        for (KeyboardUtils utils : listeners) {
            utils.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(utils);
        }
        listeners.clear();
    }
}
