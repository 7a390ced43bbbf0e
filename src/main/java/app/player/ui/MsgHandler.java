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

    private final MyPlayerActivity a;

    public MsgHandler(MyPlayerActivity a) {
        super(Looper.getMainLooper());
        this.a = a;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == a.msgStart) {
            a.initAdapters();
            a.bindListeners();
            MyPlayerActivity.isStarted = false;
            a.playSelectedProgram();
        } else if (msg.what == a.msgNumber) {
            Model_LiveProgram program = a.findProgramByOrder(a.numberText.getText().toString());
            if (program != null) {
                a.currentProgram = program;
                a.reloadAndPlay();
            } else {
                a.noChannelText.setVisibility(View.VISIBLE);
                a.startHideTimer();
            }
            a.numberText.setText("");
        } else if (msg.what == a.msgHideChannel) {
            a.setPlayerVisible(false);
        }
    }
}
