package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;

import app.player.ui.adapter.EpgAdapter;

/**
 * Moving over a programme shows its name and times under the guide.
 */
public class EpgItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final MyPlayerActivity activity;

    public EpgItemSelectedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    static void show(MyPlayerActivity activity, Model_EPG_list.EpglistBean item) {
        activity.epgText1.setText(item.getName());
        activity.epgText2.setText(EpgAdapter.time(item.getStartime()) + " - " + EpgAdapter.time(item.getEndtime()));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        show(activity, activity.epgItems.get(position));
        activity.startIdleTimer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
