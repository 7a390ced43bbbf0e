package app.player.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v10.shark.R;

import app.player.ui.adapter.EpgAdapter;

/**
 * A programme picked that has begun, on a channel with time-shift: plays it from its start
 * (the channel's time-shift URL with start and end) with the control bar; else a toast.
 */
public class EpgItemClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity activity;

    public EpgItemClickListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Model_EPG_list.EpglistBean item = activity.epgItems.get(position);
        Model_LiveProgram p = activity.selectedProgram != null ? activity.selectedProgram : activity.currentProgram;
        if (p.getTimeshift() == 0 || TextUtils.isEmpty(p.getTimeshifturl())
                || EpgAdapter.minutes(item.getStartime()) > EpgAdapter.minutes(null)) {
            Toast.makeText(activity, R.string.no_timeshift, Toast.LENGTH_SHORT).show();
            return;
        }
        String url = p.getTimeshifturl() + "?start=" + Uri.encode(item.getStartime()) + "&end=" + Uri.encode(item.getEndtime());
        MyPlayerActivity.tvCore.stop();
        activity.currentProgram = p;
        MyPlayerActivity.isTimeShift = true;
        ControlBar.playTime = 0L;
        activity.controlBar.title = item.getName();
        activity.setTimeshiftUrl(url);
        activity.setTimeShiftVisible(true);
        activity.httpUrl = url;
        activity.releaseExoPlayer();
        activity.startExoPlayback();
    }
}
