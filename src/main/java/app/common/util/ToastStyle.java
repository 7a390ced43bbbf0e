/*
 * Supplies fixed appearance values for toasts: white text on a slightly translucent gray box at
 * the bottom center, lifted 100 dp, with rounded corners and padding.
 */
package app.common.util;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.style.BaseToastStyle;

public class ToastStyle extends BaseToastStyle {

    public ToastStyle(Context context) {
        super(context);
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getBackgroundColor() {
        // The leading EE byte is the alpha, so the gray lets a little of the background show
        // through.
        return 0xEE575757;
    }


    @Override
    public int getGravity(){
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getYOffset() {
        return dp2px(100);
    }
    @Override
    public int getCornerRadius(){
        return dp2px(5);
    }

    @Override
    public float getTextSize(){
        return sp2px(40);
    }

    @Override
    public int getPaddingStart(){
        return dp2px(16);
    }

    @Override
    public int getPaddingTop(){
        return dp2px(10);
    }
}
