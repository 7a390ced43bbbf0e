/*
 * Checks APlayer's progress and reposts activity.positionChecker one second later. When the
 * position has not moved since the last run and the player is in state 4, it flags buffering and
 * shows the buffering view. When random pausing is enabled, it can also pause playback and leave
 * message 10086 to resume it.
 */
package player.ui;

import android.view.View;

import com.playback.player.PBMyPlayerActivity;

import java.util.Random;

public class PositionCheckTask implements Runnable {

    public final PBMyPlayerActivity activity;

    public PositionCheckTask(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returning here also skips the repost at the end of run.
        if (PBMyPlayerActivity.getAPlayer(activity) == null) return;
        int curPosition = PBMyPlayerActivity.getAPlayer(activity).getPosition();
        if (PBMyPlayerActivity.getLastPosition(activity) == curPosition && PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {
            activity.buffering = true;
            activity.setBufferingVisibility(View.VISIBLE);
        } else {
            activity.buffering = false;
            activity.setBufferingVisibility(View.GONE);
        }
        // Fires when the tick count is a multiple of 4, including 0, and no auto-pause is in
        // effect; the count is then reset to 0.
        if (PlayerSettings.randomPauseEnabled && PBMyPlayerActivity.getTickCount(activity) % 4 == 0 && !PBMyPlayerActivity.isAutoPaused(activity) && PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {
            PBMyPlayerActivity.setTickCount(activity, 0);
            PBMyPlayerActivity.getAPlayer(activity).pause();
            PBMyPlayerActivity.setAutoPaused(activity, true);
            // nextInt(20) + 10 gives a pause of 10 to 29 seconds.
            int randomTime = new Random().nextInt(20) + 10;
            PBMyPlayerActivity.getMessageHandler(activity).sendEmptyMessageDelayed(10086, randomTime * 1000);
        }
        // Stored after the comparison, so the next run compares against this run's position.
        PBMyPlayerActivity.setLastPosition(activity,curPosition);
        activity.handler.postDelayed(activity.positionChecker, 1000);
    }
}
