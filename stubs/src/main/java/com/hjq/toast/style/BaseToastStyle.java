package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Stand-in for the toast library's style base: the values a style gives, and dp/sp to px.
 */
public abstract class BaseToastStyle {

    public final Context context;

    public BaseToastStyle(Context context) {
        this.context = context;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getYOffset() {
        return 0;
    }

    public int getCornerRadius() {
        return 0;
    }

    public int getBackgroundColor() {
        return 0;
    }

    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    public float getTextSize() {
        return sp2px(14);
    }

    public int getPaddingStart() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
