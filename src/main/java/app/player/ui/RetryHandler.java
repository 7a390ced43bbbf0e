package app.player.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

/**
 * 0: the favourites changed: reads them again (those of the home's channels) into category 0,
 * the channel list and its stars.
 */
public class RetryHandler extends Handler {

    private final MyPlayerActivity a;

    public RetryHandler(MyPlayerActivity a) {
        super(Looper.getMainLooper());
        this.a = a;
    }

    @Override
    public void handleMessage(Message msg) {
        a.favoritePrograms.clear();
        for (Model_LiveProgram p : a.db.queryAll()) {
            if (a.mIds != null && a.mIds.contains(p.getId())) {
                a.favoritePrograms.add(p);
            }
        }
        a.classifyPrograms.put(0, a.favoritePrograms);
        if (a.currentMenuPos == 0) {
            ClassifyItemClickListener.show(a, 0);
        }
        a.programAdapter.refresh(a.currentProgram.getOrder(), a.favoritePrograms);
    }
}
