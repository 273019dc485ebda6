/*
 * A TextView that animates a number. setNumberString starts a 0-to-1 animator whose fraction
 * interpolates between two BigDecimals; each frame writes the rounded value plus the postfix, and
 * the end writes the exact target and calls the end listener. The duration must be set before
 * setNumberString to apply. Only the most recently started animator can finish the count, and any
 * outside setText cancels it.
 */
package com.cytaria.wifi.dynamic.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Counts from one number to another over the duration, with as many decimals as the inputs have. */
public class NumberAnimTextView extends TextView {
    private long mDuration = 1000;
    private String mPostfix = "";
    private OnEndListener mOnEndListener;
    /**
     * The animator currently allowed to finish, or null when none is.
     */
    private ValueAnimator mAnimator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setPostfixString(String postfix) {
        mPostfix = postfix;
    }

    public void setOnEndListener(OnEndListener listener) {
        mOnEndListener = listener;
    }

    public void setNumberString(String from, String to) {
        // Inputs must be decimal strings such as "12.50"; anything BigDecimal can't parse throws
        // NumberFormatException before any animation starts.
        final BigDecimal start = new BigDecimal(from);
        final BigDecimal end = new BigDecimal(to);
        // The number of decimals shown is the larger input scale, so counting from "0" to "12.50"
        // shows two decimals throughout; a negative scale from exponent notation is floored at 0.
        final int scale = Math.max(0, Math.max(start.scale(), end.scale()));
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator = animator;
        animator.setDuration(mDuration);
        // At fraction 0.3, counting from 0 to 12.50 gives 0 + 12.50 × 0.3 = 3.75, shown as "3.75".
        animator.addUpdateListener(a -> show(start.add(end.subtract(start)
                .multiply(BigDecimal.valueOf(a.getAnimatedFraction()))), scale));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel also triggers onAnimationEnd, and this identity check lets only the
                // animator still held in mAnimator write the final value and call the listener.
                if (mAnimator != animator) return;
                mAnimator = null;
                show(end, scale);
                if (mOnEndListener != null) mOnEndListener.onEndListener();
            }
        });
        animator.start();
    }

    private void show(BigDecimal value, int scale) {
        // Goes to super.setText directly, bypassing the override below, which would stop the
        // count.
        super.setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + mPostfix, BufferType.NORMAL);
    }

    /** Text that the screen sets while counting stays: it ends the count. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        ValueAnimator counting = mAnimator;
        // Cleared before cancel, so the end callback that cancel triggers finds a different
        // mAnimator and does nothing.
        mAnimator = null;
        if (counting != null) counting.cancel();
        super.setText(text, type);
    }

    public interface OnEndListener {
        void onEndListener();
    }
}
