package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/** The home's row of titles. */
public class TabHorizontalGridView extends HorizontalGridView {

    public TabHorizontalGridView(Context context) {
        super(context);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
