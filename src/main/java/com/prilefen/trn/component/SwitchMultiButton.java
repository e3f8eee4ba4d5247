/*
 * Draws a bordered rounded bar split into equal-width tabs. The selected tab is filled with the
 * selected color and its text is drawn white, while the other texts use that color. Tab texts,
 * starting tab, color and text size are read once from XML attributes in the constructor. A tap
 * picks a tab by its x position, and it updates and notifies only when that tab differs from the
 * current one.
 */
package com.prilefen.trn.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilefen.trn.R;

/**
 * A row of tabs of which one is selected (the off dialog uses two: percent and amount). The tab
 * texts come from the app:switchTabs string array. Tapping a tab selects it and tells the
 * OnSwitchListener; setSelectedTab only selects.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final int selectedColor;
    /**
     * Stays empty unless app:switchTabs is set. With no tabs, nothing is drawn and touches are
     * consumed without effect.
     */
    private String[] tabTexts = new String[0];
    private int selectedTab;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        CharSequence[] texts = a.getTextArray(R.styleable.SwitchMultiButton_switchTabs);
        if (texts != null) {
            tabTexts = new String[texts.length];
            for (int i = 0; i < texts.length; i++) tabTexts[i] = texts[i].toString();
        }
        selectedTab = a.getInt(R.styleable.SwitchMultiButton_selectedTab, 0);
        selectedColor = a.getColor(R.styleable.SwitchMultiButton_selectedColor, Color.DKGRAY);
        textPaint.setTextSize(a.getDimension(R.styleable.SwitchMultiButton_android_textSize, 14 * density));
        a.recycle();
        // Radius and stroke width scale with density: at density 2, the radius is 16 px and the
        // stroke is 2 px.
        radius = 8 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectedTab(int position) {
        selectedTab = position;
        invalidate();
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabTexts.length == 0) return;
        // Strokes straddle their path, so insetting by half the stroke width keeps the outline's
        // outer edge inside the view.
        float inset = strokePaint.getStrokeWidth() / 2;
        // For example, a 201 px wide view with a 2 px stroke and two tabs gives an inset of 1 and
        // a tabWidth of (201-2)/2 = 99.5.
        float tabWidth = (getWidth() - 2 * inset) / tabTexts.length;
        rect.set(inset + selectedTab * tabWidth, inset, inset + (selectedTab + 1) * tabWidth, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        // Ascent is negative, so subtracting half of descent+ascent lowers the baseline from the
        // middle and centers the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < tabTexts.length; i++) {
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(tabTexts[i], inset + (i + 0.5f) * tabWidth, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && tabTexts.length > 0) {
            // With three tabs on a 300 px view, x=150 gives 150*3/300 = 1. Clamping covers lifts
            // outside the view: x=300 gives 3, which becomes 2.
            int position = Math.min(tabTexts.length - 1, Math.max(0, (int) (event.getX() * tabTexts.length / getWidth())));
            if (position != selectedTab) {
                setSelectedTab(position);
                if (onSwitchListener != null) onSwitchListener.onSwitch(position, tabTexts[position]);
            }
            performClick();
        }
        // Every event is consumed, including ACTION_DOWN; without that, the view would not receive
        // the later ACTION_UP.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 2.2 lines of text, e.g. 44 px for a 20 px font spacing. The
        // width takes what the parent offers.
        int height = (int) (textPaint.getFontSpacing() * 2.2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
