/*
 * Ijk counterpart of the APlayer open path. Once prepared, it clears the preparing and loading
 * state, sets the control bar's total time from the duration, starts playback, saves the play
 * record, shows the controls and starts progress updates.
 */
package player.ui;

import com.playback.player.PBMyPlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PBMyPlayerActivity activity;

    public PreparedListener(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        System.out.println("onOpenSuccess....");
        PBMyPlayerActivity.setPreparing(activity, false);
        activity.loadingVisible = false;
        PBMyPlayerActivity.onOpened(activity);
        int max = (int) mp.getDuration();
        PBMyPlayerActivity.getPlaybackControls(activity).setTotalTime(max);
        mp.start();
        PBMyPlayerActivity.getRecordHelper(activity).saveRecord(PBMyPlayerActivity.getPlayRecord(activity));
        activity.showControlBar();
        activity.startProgressTimer();
        // A pending resume runs only if the activity's Ijk player reports that it is playing after
        // start(); it then pauses and seeks to the resume position, and the flag is cleared either
        // way.
        if (activity.pendingSeek) {
            activity.pendingSeek = false;
            if (PBMyPlayerActivity.getIjkPlayer(activity).isPlaying()) {
                mp.pause();
                mp.seekTo(PBMyPlayerActivity.getResumePosition(activity));
            }
        }
    }
}
