package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class EpgFocusListener implements View.OnFocusChangeListener {

    private final MyPlayerActivity activity;

    public EpgFocusListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.epgMode = hasFocus;
        activity.startIdleTimer();
    }
}
