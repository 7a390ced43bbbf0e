package app.player.ui;

import com.live.palyer.MyPlayerActivity;

public class FirstTipHideRunnable implements Runnable {

    private final MyPlayerActivity a;

    public FirstTipHideRunnable(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void run() {
        a.firstTipLayout.setVisibility(8);
    }
}
