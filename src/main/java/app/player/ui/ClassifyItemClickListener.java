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

    private final MyPlayerActivity activity;

    public ClassifyItemClickListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    /** Shows the channels of the category at position; false when it has none. */
    static boolean show(MyPlayerActivity activity, int position) {
        activity.currentMenuPos = position;
        // A category with no entry leaves the channel list empty rather than holding the previous
        // channels.
        List<Model_LiveProgram> list = activity.classifyPrograms.get(activity.classifies.get(position).getClassifyId());
        activity.menuPrograms.clear();
        if (list != null) {
            activity.menuPrograms.addAll(list);
        }
        activity.mTitle = activity.classifies.get(position).getClassify();
        activity.updateTitle(activity.mTitle, activity.menuPrograms.size(), 0);
        // Refreshed after menuPrograms changes, so the list shows the new channels.
        activity.programAdapter.refresh(activity.currentProgram.getOrder(), activity.favoritePrograms);
        activity.startIdleTimer();
        // When this is false, a click leaves the focus where it is.
        return !activity.menuPrograms.isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (show(activity, position)) {
            // Only with channels: the focus moves and the first row is selected.
            activity.programList.requestFocus();
            activity.programList.setSelection(0);
        }
    }
}
