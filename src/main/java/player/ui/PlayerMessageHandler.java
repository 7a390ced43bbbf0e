/*
 * Dispatches player-screen messages by msg.what. Codes 1 and 4 to 7 expect a Boolean in obj and
 * show or hide the loading view, hint, control bar, info panel or tip panel. Code 3 re-shows the
 * refresh view, and 8 writes obj's text to both speed labels. Code 10086 resumes an auto-paused
 * APlayer. Codes 10087 and -100 form a loop that restarts MediaPlayer and pauses it again after a
 * random delay.
 */
package player.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.playback.player.PBMyPlayerActivity;

import java.util.Random;

public class PlayerMessageHandler extends Handler {
    public final PBMyPlayerActivity activity;

    public PlayerMessageHandler(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // obj must be a Boolean: any other type fails the cast, and null fails when
                // unboxed.
                if ((Boolean) msg.obj)
                    PBMyPlayerActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
                else
                    PBMyPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
                // Keeps the activity's loading flag in step with the view.
                activity.loadingVisible = (Boolean) msg.obj;
                break;
            case 3:
                // Setting GONE and then VISIBLE in one pass leaves the view visible; the null
                // check skips this step when the activity has no refresh view.
                if (PBMyPlayerActivity.getRefreshView(activity) != null) {
                    PBMyPlayerActivity.getRefreshView(activity).setVisibility(View.GONE);
                    PBMyPlayerActivity.getRefreshView(activity).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if ((Boolean) msg.obj)
                    PBMyPlayerActivity.getHintView(activity).setVisibility(View.VISIBLE);
                else
                    PBMyPlayerActivity.getHintView(activity).setVisibility(View.GONE);
                break;
            case 5:
                if ((Boolean) msg.obj) {
                    // Goes through PlaybackControls.setVisibility, which also syncs the progress
                    // bar and restarts the hide timer.
                    PBMyPlayerActivity.getPlaybackControls(activity).setVisibility(View.VISIBLE);
                } else {
                    PBMyPlayerActivity.getPlaybackControls(activity).setVisibility(View.GONE);
                }
                break;
            case 6:
                if ((Boolean) msg.obj) PBMyPlayerActivity.getInfoPanel(activity).setVisibility(View.VISIBLE);
                else PBMyPlayerActivity.getInfoPanel(activity).setVisibility(View.GONE);
                break;
            case 7:
                if ((Boolean) msg.obj) PBMyPlayerActivity.getTipPanel(activity).setVisibility(View.VISIBLE);
                else PBMyPlayerActivity.getTipPanel(activity).setVisibility(View.GONE);
                break;
            case 8:
                // toString takes any object, such as the speed string posted by
                // ChannelInfoResponseHandler.
                String text = msg.obj.toString();
                System.out.println("buffer text = "+text);
                PBMyPlayerActivity.getSpeedTextView(activity).setText(text);
                PBMyPlayerActivity.getCenterSpeedTextView(activity).setText(text);
                break;
            case 10086:
                try {
                    // Clears the auto-pause flag first, so PositionCheckTask may pause again
                    // later; playback resumes only if the player is in state 3.
                    PBMyPlayerActivity.setAutoPaused(activity,false);
                    if(PBMyPlayerActivity.getAPlayer(activity) != null && PBMyPlayerActivity.getAPlayer(activity).getState() == 3) {
                        PBMyPlayerActivity.getAPlayer(activity).play();
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                }
                break;
            case 10087:
                try {
                    System.out.println("---==10087");
                    PBMyPlayerActivity.setAutoPaused(activity,false);
                    // Starts MediaPlayer only if it is not already playing, then schedules -100
                    // for 5000 to 9999 ms later.
                    if(PBMyPlayerActivity.getMediaPlayer(activity) != null && !PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
                        PBMyPlayerActivity.getMediaPlayer(activity).start();
                        PBMyPlayerActivity.getMessageHandler(activity).sendEmptyMessageDelayed(-100, new Random().nextInt(5000) + 5000);
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                }
                break;
            case -100:
                System.out.println("---==-1");
                // Pauses a playing MediaPlayer and asks for 10087 five seconds later, so the two
                // codes keep alternating as long as the player is in the state each one expects.
                if(PBMyPlayerActivity.getMediaPlayer(activity) != null && PBMyPlayerActivity.getMediaPlayer(activity).isPlaying()) {
                    PBMyPlayerActivity.getMediaPlayer(activity).pause();
                    PBMyPlayerActivity.getMessageHandler(activity).sendEmptyMessageDelayed(10087,5000);
                }
                break;
        }
        // The base Handler.handleMessage does nothing, so codes not listed above are dropped.
        super.handleMessage(msg);

    }
}
