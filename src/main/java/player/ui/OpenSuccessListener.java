/*
 * Runs when APlayer finishes opening a stream. It clears the preparing and loading state and marks
 * APlayer as the active engine. It then sets the control bar's total time from the duration,
 * starts playback, saves the play record, shows the controls and starts progress updates.
 */
package player.ui;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.playback.player.PBMyPlayerActivity;

public class OpenSuccessListener implements APlayerAndroid.OnOpenSuccessListener {
    public final PBMyPlayerActivity activity;

    public OpenSuccessListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenSuccess() {
        System.out.println("onOpenSuccess....");
        PBMyPlayerActivity.setPreparing(activity, false);
        activity.loadingVisible = false;
        PBMyPlayerActivity.setAPlayerActive(activity,true);
        PBMyPlayerActivity.onOpened(activity);
        int max = PBMyPlayerActivity.getAPlayer(activity).getDuration();
        PBMyPlayerActivity.getPlaybackControls(activity).setTotalTime(max);
        PBMyPlayerActivity.getAPlayer(activity).play();
        PBMyPlayerActivity.getRecordHelper(activity).saveRecord(PBMyPlayerActivity.getPlayRecord(activity));
        activity.showControlBar();
        activity.startProgressTimer();
        // A pending resume is applied only when the player is in state 4 after play(); the player
        // is paused there and moved to the saved resume position, and the flag is cleared either
        // way.
        if (activity.pendingSeek) {
            activity.pendingSeek = false;
            if (PBMyPlayerActivity.getAPlayer(activity).getState() == 4) {
                PBMyPlayerActivity.getAPlayer(activity).pause();
                PBMyPlayerActivity.getAPlayer(activity).setPosition((int) (PBMyPlayerActivity.getResumePosition(activity)));
            }
        }
        // Schedules the activity's positionChecker on its handler 500 ms after the open completes.
        activity.handler.postDelayed(activity.positionChecker, 500);
    }
}
