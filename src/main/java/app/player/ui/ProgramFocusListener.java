package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

/**
 * On the channels: the selected channel's programme guide is shown.
 */
public class ProgramFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity a;

    public ProgramFocusListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        a.startIdleTimer();
        if (hasFocus) {
            a.showEpg();
        }
    }
}
