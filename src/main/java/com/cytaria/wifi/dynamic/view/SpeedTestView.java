/*
 * Draws a gray 270° track and, over it, a colored arc whose sweep follows the last value passed to
 * setCreditValue.
 */
package com.cytaria.wifi.dynamic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Speed gauge: a 270° arc filled in proportion to the value (KB/s), capped at MAX. */
public class SpeedTestView extends View {
    /**
     * A value of 10240 fills the whole arc.
     */
    private static final int MAX = 10240;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mValue;

    public SpeedTestView(Context context) {
        super(context);
    }

    public SpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCreditValue(int value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the arc is inset by that amount so the
        // thick line stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        // Angles run clockwise from 3 o'clock, so starting at 135° leaves the 90° gap at the
        // bottom.
        canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, 135, 270, false, mPaint);
        mPaint.setColor(Color.parseColor("#48C9E6"));
        // Values are clamped to 0..MAX, so 5120 sweeps 135° and 20000 the full 270°.
        float sweep = 270f * Math.max(0, Math.min(mValue, MAX)) / MAX;
        canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, 135, sweep, false, mPaint);
    }
}
