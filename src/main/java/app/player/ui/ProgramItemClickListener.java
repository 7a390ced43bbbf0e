package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

/**
 * A channel picked: the menu closes and the channel plays from its first line.
 */
public class ProgramItemClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity activity;

    public ProgramItemClickListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentProgram = activity.menuPrograms.get(position);
        activity.lastClassifyId = activity.currentMenuPos;
        activity.urlIndex = 0;
        activity.programAdapter.setCurrent(position, activity.currentMenuPos);
        activity.setInfoVisible(false);
        activity.reloadAndPlay();
    }
}
