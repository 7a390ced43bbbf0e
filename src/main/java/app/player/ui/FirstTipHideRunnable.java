package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;

public class FirstTipHideRunnable implements Runnable {

    private final MyPlayerActivity a;

    public FirstTipHideRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.firstTipLayout.setVisibility(View.GONE);
    }
}
