package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

/**
 * Moving over a channel: its place in the title, its programme guide shown.
 */
public class ProgramItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final MyPlayerActivity a;

    public ProgramItemSelectedListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        a.selectedProgram = a.menuPrograms.get(position);
        a.selectedProgramPos = position;
        a.updateTitle(a.mTitle, a.menuPrograms.size(), position + 1);
        a.showEpg();
        a.startIdleTimer();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
