package com.calvemex.android.newhome.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A content card of the home: focusable, its big image becomes the background. */
public class ImgConstraintLayout extends ConstraintLayout {

    public ImgConstraintLayout(Context context) {
        super(context);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
