package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class FirstTipHideRunnable implements Runnable {

    private final MyPlayerActivity activity;

    public FirstTipHideRunnable(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.firstTipLayout.setVisibility(View.GONE);
    }
}
