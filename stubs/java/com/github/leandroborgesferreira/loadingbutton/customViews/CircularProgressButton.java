/*
 * Draws a spinning ring while loading, and a filled circle with an icon when done, inside the
 * button's own bounds at 80% of its smaller half-size; unlike the library, whose button morphs
 * into a circle, the stub never changes the button's shape or size.
 */
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Stand-in for loading-button-android 2.x's CircularProgressButton: a button that, while loading,
 * hides its text and spins a progress ring (androidx CircularProgressDrawable); when done it shows
 * a filled circle with the given icon; revertAnimation brings the text back.
 */
public class CircularProgressButton extends AppCompatButton {

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CircularProgressDrawable progress;
    private CharSequence idleText;
    private Bitmap doneIcon;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        if (progress != null) return;
        if (idleText == null) idleText = getText();
        setText("");
        doneIcon = null;
        progress = new CircularProgressDrawable(getContext());
        progress.setColorSchemeColors(getCurrentTextColor());
        progress.setCallback(this);
        progress.start();
    }

    public void revertAnimation() {
        stopProgress();
        doneIcon = null;
        if (idleText != null) setText(idleText);
        idleText = null;
        invalidate();
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        stopProgress();
        if (idleText == null) idleText = getText();
        setText("");
        donePaint.setColor(fillColor);
        doneIcon = bitmap;
        invalidate();
    }

    private void stopProgress() {
        if (progress == null) return;
        progress.stop();
        progress.setCallback(null);
        progress = null;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == progress || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        if (progress != null) {
            progress.setStrokeWidth(r / 6);
            progress.setCenterRadius(r * 0.7f);
            progress.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            progress.draw(canvas);
        } else if (doneIcon != null) {
            canvas.drawCircle(cx, cy, r, donePaint);
            float half = r * 0.6f;
            canvas.drawBitmap(doneIcon, null, new RectF(cx - half, cy - half, cx + half, cy + half), null);
        }
    }
}
