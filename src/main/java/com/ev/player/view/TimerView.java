package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a time in ms as mm:ss, or HH:mm:ss from an hour.
 */
public class TimerView extends TextView {

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextByMillisecond(int ms) {
        setText(format(ms));
    }

    public static String format(long ms) {
        long s = Math.max(0, ms / 1000);
        return s >= 3600 ? String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format("%02d:%02d", s / 60, s % 60);
    }
}
