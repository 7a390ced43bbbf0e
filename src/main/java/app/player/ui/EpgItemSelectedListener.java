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

    private final MyPlayerActivity a;

    public EpgItemSelectedListener(MyPlayerActivity a) {
        this.a = a;
    }

    static void show(MyPlayerActivity a, Model_EPG_list.EpglistBean item) {
        a.epgText1.setText(item.getName());
        a.epgText2.setText(EpgAdapter.time(item.getStartime()) + " - " + EpgAdapter.time(item.getEndtime()));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        show(a, a.epgItems.get(position));
        a.startIdleTimer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
