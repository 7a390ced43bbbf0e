package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class EpgFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity a;

    public EpgFocusListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        a.epgMode = hasFocus;
        a.startIdleTimer();
    }
}
