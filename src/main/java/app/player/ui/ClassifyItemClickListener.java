package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

import java.util.List;

/**
 * A category picked: its channels fill the channel list, which takes the focus.
 */
public class ClassifyItemClickListener implements AdapterView.OnItemClickListener {

    private final MyPlayerActivity a;

    public ClassifyItemClickListener(MyPlayerActivity a) {
        this.a = a;
    }

    /** Shows the channels of the category at position; false when it has none. */
    static boolean show(MyPlayerActivity a, int position) {
        a.currentMenuPos = position;
        List<Model_LiveProgram> list = a.classifyPrograms.get(a.classifies.get(position).getClassifyId());
        a.menuPrograms.clear();
        if (list != null) {
            a.menuPrograms.addAll(list);
        }
        a.mTitle = a.classifies.get(position).getClassify();
        a.updateTitle(a.mTitle, a.menuPrograms.size(), 0);
        a.programAdapter.refresh(a.currentProgram.getOrder(), a.favoritePrograms);
        a.startIdleTimer();
        return !a.menuPrograms.isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (show(a, position)) {
            a.programList.requestFocus();
            a.programList.setSelection(0);
        }
    }
}
