package app.player.ui;

import android.view.KeyEvent;

import com.live.palyer.MyPlayerActivity;

/**
 * Presses a key for a voice command: down and up through the player's own key dispatch, on the
 * main thread, as a key of the remote arrives.
 */
public class KeyDispatchRunnable implements Runnable {

    private final MyPlayerActivity activity;
    private final int keyCode;

    public KeyDispatchRunnable(MyPlayerActivity activity, int keyCode) {
        this.activity = activity;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        });
    }
}
