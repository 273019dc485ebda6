/*
 * A fluent span builder for a TextView. with starts it, append adds text and marks where that text
 * begins, the style methods span the last piece, and create sets the result on the view. Only
 * create touches the view.
 */
package com.cytaria.wifi.dynamic.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/** Builds a TextView's text piece by piece; each style applies to the text appended last. */
public final class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * 0 until the first append.
     */
    private int start;
    private boolean clickable;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils append(CharSequence text) {
        // Several style calls after one append all cover the same piece:
        // append("OK").setBold().setForegroundColor(c) makes OK both bold and colored.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        clickable = true;
        return span(clickSpan);
    }

    private SpanUtils span(Object what) {
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at either end of the range, including the
        // next append, does not take on the style.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void create() {
        view.setText(builder);
        // LinkMovementMethod makes ClickableSpans respond to taps, so it is set only when a click
        // span was added.
        if (clickable) view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
