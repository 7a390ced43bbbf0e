package app.player.ui;

import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.model.Model_LiveProgram;

import java.util.List;

import app.lib.util.AsyncLoader;
import app.player.ui.adapter.EpgAdapter;

/**
 * Loads the programme guide of the selected channel (else the playing one) into the guide list,
 * the running programme selected; {@link ErrorHandler} shows when there is none.
 */
public class EpgLoadCallback implements AsyncLoader.Callback<List<Model_EPG_list.EpglistBean>> {

    private final MyPlayerActivity activity;
    private final Model_LiveProgram program;

    public EpgLoadCallback(MyPlayerActivity activity) {
        this.activity = activity;
        this.program = activity.selectedProgram != null ? activity.selectedProgram : activity.currentProgram;
    }

    @Override
    public List<Model_EPG_list.EpglistBean> doInBackground() {
        String json = EpgFetchTask.fetch(activity, program.getId());
        return json == null ? null : activity.parseEpg(json);
    }

    @Override
    public void onResult(List<Model_EPG_list.EpglistBean> list) {
        if (program != (activity.selectedProgram != null ? activity.selectedProgram : activity.currentProgram)) {
            return;
        }
        activity.epgLayout.setVisibility(View.VISIBLE);
        if (list == null) {
            activity.errorHandler.sendEmptyMessage(3);
            return;
        }
        activity.epgItems.clear();
        activity.epgItems.addAll(list);
        activity.epgAdapter.notifyDataSetChanged();
        int now = EpgAdapter.running(list);
        if (now >= 0) {
            activity.epgList.setSelection(now);
            EpgItemSelectedListener.show(activity, list.get(now));
        }
    }
}
