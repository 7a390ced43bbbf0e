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

    private final MyPlayerActivity a;
    private final Model_LiveProgram program;

    public EpgLoadCallback(MyPlayerActivity a) {
        this.a = a;
        this.program = a.selectedProgram != null ? a.selectedProgram : a.currentProgram;
    }

    @Override
    public List<Model_EPG_list.EpglistBean> doInBackground() {
        String json = EpgFetchTask.fetch(a, program.getId());
        return json == null ? null : a.parseEpg(json);
    }

    @Override
    public void onResult(List<Model_EPG_list.EpglistBean> list) {
        if (program != (a.selectedProgram != null ? a.selectedProgram : a.currentProgram)) {
            return;
        }
        a.epgLayout.setVisibility(View.VISIBLE);
        if (list == null) {
            a.errorHandler.sendEmptyMessage(3);
            return;
        }
        a.epgItems.clear();
        a.epgItems.addAll(list);
        a.epgAdapter.notifyDataSetChanged();
        int now = EpgAdapter.running(list);
        if (now >= 0) {
            a.epgList.setSelection(now);
            EpgItemSelectedListener.show(a, list.get(now));
        }
    }
}
