/*
 * Refreshes the control bar's time text and progress from the active engine on each message. It
 * uses the Ijk player when the package name equals IJK_PACKAGE. Otherwise it picks APlayer or
 * MediaPlayer according to the activity's APlayer-active flag.
 */
package player.ui;

import android.os.Handler;
import android.os.Message;

import com.playback.player.PBMyPlayerActivity;

public class ProgressUpdateHandler extends Handler {
    public final PBMyPlayerActivity activity;

    public ProgressUpdateHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int position = 0;
        if (activity.getPackageName().equals(PBMyPlayerActivity.IJK_PACKAGE)) {
            if (PBMyPlayerActivity.getIjkPlayer(activity) != null) {
                position = (int) PBMyPlayerActivity.getIjkPlayer(activity).getCurrentPosition();
            }
        } else {
            if (!PBMyPlayerActivity.isAPlayerActive(activity)) {
                position = PBMyPlayerActivity.getMediaPlayer(activity) != null ? PBMyPlayerActivity.getMediaPlayer(activity).getCurrentPosition() : 0;
            } else {
                position = PBMyPlayerActivity.getAPlayer(activity) != null ? PBMyPlayerActivity.getAPlayer(activity).getPosition() : 0;
            }
        }
        // A missing engine leaves the position at 0, and values of 3 ms or less are ignored, so
        // the bar keeps its last value instead of jumping back to the start.
        if (position <= 3) return;
        PBMyPlayerActivity.getPlaybackControls(activity).setCurrentTimeText(position);
        PBMyPlayerActivity.getPlaybackControls(activity).setProgressPosition(position);
    }
}
