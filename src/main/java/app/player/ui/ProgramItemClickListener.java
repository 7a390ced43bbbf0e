package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

/**
 * A channel picked: the menu closes and the channel plays from its first line.
 */
public class ProgramItemClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity a;

    public ProgramItemClickListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        a.currentProgram = a.menuPrograms.get(position);
        a.lastClassifyId = a.currentMenuPos;
        a.urlIndex = 0;
        a.programAdapter.setCurrent(position, a.currentMenuPos);
        a.setInfoVisible(false);
        a.reloadAndPlay();
    }
}
