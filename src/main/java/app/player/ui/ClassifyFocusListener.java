package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * Back on the categories: the programme guide is put away.
 */
public class ClassifyFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity a;

    public ClassifyFocusListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        a.startIdleTimer();
        if (hasFocus) {
            a.epgLayout.setVisibility(View.GONE);
        }
    }
}
