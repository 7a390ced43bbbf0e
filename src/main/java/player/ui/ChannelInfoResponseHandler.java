/*
 * Receives the channel-info text and stores it on the activity. It shows the text as it is, then
 * turns it into a speed string that it posts as message 8 to the activity's message handler, which
 * writes it to both speed labels.
 */
package player.ui;

import android.os.Message;

import com.playback.player.PBMyPlayerActivity;
import com.yby.v10.shark.R;

import okhttp3.Call;
import okhttp3.Response;

public class ChannelInfoResponseHandler extends d.p.a.b.c_2 {
    public final ChannelInfoPollTask pollTask;

    public ChannelInfoResponseHandler(ChannelInfoPollTask channelInfoPollTask) {
        this.pollTask = channelInfoPollTask;
    }

    @Override
    public void a(String content, Call call, Response res) {
        PBMyPlayerActivity.setChannelInfo(pollTask.activity,content);
        PBMyPlayerActivity.getChannelInfoText(pollTask.activity).setText(content);
        // Element 1 of parseRates is divided by 8 and cut to an int before the kbs suffix is
        // added; for example, 1604 gives "200".
        String speedText = "" + (int) (PBMyPlayerActivity.parseRates(pollTask.activity, PBMyPlayerActivity.getChannelInfo(pollTask.activity))[1] / 8) + pollTask.activity.getString(R.string.kbs);
        Message msg = new Message();
        msg.what = 8;
        msg.obj = speedText;
        PBMyPlayerActivity.getMessageHandler(pollTask.activity).sendMessage(msg);
    }
}
