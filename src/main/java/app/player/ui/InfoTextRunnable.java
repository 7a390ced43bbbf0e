package app.player.ui;

import com.live.palyer.MyPlayerActivity;

/**
 * Shows an engine status or speed in the buffering prompt.
 */
public class InfoTextRunnable implements Runnable {

    private final MyPlayerActivity activity;
    private final String text;

    public InfoTextRunnable(MyPlayerActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.bufferPrompt.setText(text);
    }
}
