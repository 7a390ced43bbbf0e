/*
 * Closes the popup given at construction when the attached view on a Collect3Activity screen is
 * clicked.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.calvemex.android.activity.Collect3Activity;

/**
 * 弹窗关闭监听器
 */
public class PopupDismissListener implements View.OnClickListener {

    public final Collect3Activity activity;
    public final PopupWindow popupWindow;

    public PopupDismissListener(Collect3Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The null and isShowing checks make a click on a missing or already closed popup a no-op.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
