package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * A tap does what OK does: opens the channel menu, or closes it when open.
 */
public class MainTouchListener implements View.OnTouchListener {

    private final MyPlayerActivity a;

    public MainTouchListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (a.listLayout.getVisibility() == View.GONE) {
                a.setPlayerVisible(false);
                a.restoreFocus();
                a.setInfoVisible(true);
            } else {
                a.setInfoVisible(false);
            }
        }
        return true;
    }
}
