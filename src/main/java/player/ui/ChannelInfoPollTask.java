/*
 * Timer task that queries the local service on port 9906 for the current channel's info and hands
 * the reply to a ChannelInfoResponseHandler, but only while the activity's buffering flag is set.
 */
package player.ui;

import com.playback.player.PBMyPlayerActivity;

import java.util.TimerTask;

public class ChannelInfoPollTask extends TimerTask {
    public final PBMyPlayerActivity activity;

    public ChannelInfoPollTask(PBMyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.buffering) {
            d.p.a.a_2.get("http://127.0.0.1:9906/api?func=query_chan_info&id="
                    + PBMyPlayerActivity.getChannel(activity).getChannelId())
                    .a(new ChannelInfoResponseHandler(this));
        }
    }
}
