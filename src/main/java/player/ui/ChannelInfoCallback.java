/*
 * Handles the reply to a channel-info request. On failure it logs the message. On success it
 * points the activity's play URL at the local service on port 9906 for the current channel, then
 * posts that URL to the activity's play handler.
 */
package player.ui;

import android.os.Message;

import com.playback.player.PBMyPlayerActivity;

public class ChannelInfoCallback extends h.a.a.d.a_2<Object> {
    public final PBMyPlayerActivity activity;
    public final int messageArg;
    public ChannelInfoCallback(PBMyPlayerActivity activity, int messageArg) {
        this.activity = activity;
        this.messageArg = messageArg;
    }

    @Override
    public void a(Throwable t, int errorNo, String strMsg) {
        super.a(t, errorNo, strMsg);
        System.out.println("777777 onFailure  " + strMsg);
    }

    @Override
    public void qc(Object object) {
        super.qc(object);
        PBMyPlayerActivity.setPlayUrl(activity,"http://127.0.0.1:9906/" + PBMyPlayerActivity.getChannel(activity).getChannelId());
        Message msg = new Message();
        msg.arg1 = messageArg;
        // The message carries the caller's messageArg in arg1, and its obj is the URL read back
        // through getPlayUrl, which is the value set just above.
        msg.what = 3;
        msg.obj = PBMyPlayerActivity.getPlayUrl(activity);
        PBMyPlayerActivity.getPlayHandler(activity).sendMessage(msg);
    }
}
