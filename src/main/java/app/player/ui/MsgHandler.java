package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

/**
 * The player's main-thread messages: 1 data loaded (lists set up, first channel played),
 * 301 number typed (jump to that channel, or "no such channel"), 400 channel banner hidden.
 */
public class MsgHandler extends Handler {

    private final MyPlayerActivity activity;

    public MsgHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.msgStart) {
            activity.initAdapters();
            activity.bindListeners();
            MyPlayerActivity.isStarted = false;
            activity.playSelectedProgram();
        } else if (msg.what == activity.msgNumber) {
            Model_LiveProgram program = activity.findProgramByOrder(activity.numberText.getText().toString());
            if (program != null) {
                activity.currentProgram = program;
                activity.reloadAndPlay();
            } else {
                activity.noChannelText.setVisibility(View.VISIBLE);
                activity.startHideTimer();
            }
            activity.numberText.setText("");
        } else if (msg.what == activity.msgHideChannel) {
            activity.setChannelStateVisible(false);
        }
    }
}
