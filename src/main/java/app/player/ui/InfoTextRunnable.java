package app.player.ui;

import com.live.palyer.MyPlayerActivity;

/**
 * Shows an engine status or speed in the buffering prompt.
 */
public class InfoTextRunnable implements Runnable {

    private final MyPlayerActivity a;
    private final String text;

    public InfoTextRunnable(MyPlayerActivity a, String text) {
        this.a = a;
        this.text = text;
    }

    @Override
    public void run() {
        a.bufferPrompt.setText(text);
    }
}
