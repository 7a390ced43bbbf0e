/*
 * Closes the popup given at construction when the attached view is clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.History3Activity;

/**
 * 弹窗关闭点击监听器
 */
public class History3PopupDismissListener implements View.OnClickListener {

    public final History3Activity activity;
    public final PopupWindow popupWindow;

    public History3PopupDismissListener(History3Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // A null popup, or one that is already hidden, is left alone, so repeated clicks after it
        // closes do nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
