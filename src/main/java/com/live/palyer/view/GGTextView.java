package com.live.palyer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A message line whose marquee runs without focus.
 */
public class GGTextView extends TextView {

    public GGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
