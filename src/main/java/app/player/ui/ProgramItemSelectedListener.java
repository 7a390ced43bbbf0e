package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

/**
 * Moving over a channel: its place in the title, its programme guide shown.
 */
public class ProgramItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final MyPlayerActivity activity;

    public ProgramItemSelectedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedProgram = activity.menuPrograms.get(position);
        activity.selectedProgramPos = position;
        activity.updateTitle(activity.mTitle, activity.menuPrograms.size(), position + 1);
        activity.showEpg();
        activity.startIdleTimer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
