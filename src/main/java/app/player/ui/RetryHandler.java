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

    private final MyPlayerActivity activity;

    public RetryHandler(MyPlayerActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.favoritePrograms.clear();
        for (Model_LiveProgram p : activity.db.queryAll()) {
            if (activity.mIds != null && activity.mIds.contains(p.getId())) {
                activity.favoritePrograms.add(p);
            }
        }
        activity.classifyPrograms.put(0, activity.favoritePrograms);
        if (activity.currentMenuPos == 0) {
            ClassifyItemClickListener.show(activity, 0);
        }
        activity.programAdapter.refresh(activity.currentProgram.getOrder(), activity.favoritePrograms);
    }
}
