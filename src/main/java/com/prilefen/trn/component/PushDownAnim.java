/*
 * Gives each view a touch listener that scales it down on press and back to 1 on release or
 * cancel. The chained setters change fields that are read at touch time, so they also affect
 * presses after the listener is installed. Clicks are handled by the views' own click listeners,
 * which setOnClickListener sets on every view.
 */
package com.prilefen.trn.component;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Shrinks views while they are pressed and springs them back on release. setOnClickListener is the
 * click wiring of the views; the touch animation never consumes the touch, so clicks go through.
 */
public class PushDownAnim {

    /**
     * In scale mode, pushScale is the factor applied to scaleX and scaleY; for example, 0.97
     * shrinks a view to 97%.
     */
    public static final int MODE_SCALE = 0;
    /**
     * The scale is a distance in pixels that the view shrinks by on its shorter side.
     */
    public static final int MODE_STATIC_DP = 1;
    public static final float DEFAULT_PUSH_SCALE = 0.97f;
    public static final long DEFAULT_PUSH_DURATION = 50;
    public static final long DEFAULT_RELEASE_DURATION = 125;
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final View[] views;
    private int mode = MODE_SCALE;
    private float pushScale = DEFAULT_PUSH_SCALE;
    private long durationPush = DEFAULT_PUSH_DURATION;
    private long durationRelease = DEFAULT_RELEASE_DURATION;
    private TimeInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    private TimeInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    @SuppressLint("ClickableViewAccessibility")
    private PushDownAnim(View... views) {
        this.views = views;
        for (View view : views) {
            view.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The target is computed at press time from the current size, so
                    // MODE_STATIC_DP follows the view's laid-out dimensions.
                    animate(v, scaleFor(v), durationPush, interpolatorPush);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Cancel is handled too, so a press that a scrolling parent takes over still
                    // springs back.
                    animate(v, 1f, durationRelease, interpolatorRelease);
                }
                // Returning false leaves the event unconsumed, so the view's own handling still
                // detects the click.
                return false;
            });
        }
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    public PushDownAnim setScale(int mode, float scale) {
        this.mode = mode;
        this.pushScale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    public PushDownAnim setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    public PushDownAnim setInterpolatorPush(TimeInterpolator interpolator) {
        this.interpolatorPush = interpolator;
        return this;
    }

    public PushDownAnim setInterpolatorRelease(TimeInterpolator interpolator) {
        this.interpolatorRelease = interpolator;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    private float scaleFor(View view) {
        if (mode == MODE_STATIC_DP) {
            int side = Math.min(view.getWidth(), view.getHeight());
            // Converts a pixel amount to a factor. For a 200x100 view with scale 10, the factor is
            // (100-10)/100 = 0.9. If the shorter side is not larger than the amount, including an
            // unmeasured 0-size view, 0.97 is used instead, which keeps the factor positive.
            return side > pushScale ? (side - pushScale) / side : DEFAULT_PUSH_SCALE;
        }
        return pushScale;
    }

    private static void animate(View view, float scale, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        // Each animator starts from the view's current scale, so a release during the shrink
        // continues from wherever the shrink had reached.
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, scale));
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        set.start();
    }
}
