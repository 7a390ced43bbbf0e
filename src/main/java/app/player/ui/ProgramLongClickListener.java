package app.player.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v10.shark.R;

/**
 * A long press on a channel adds it to the favourites, or takes it out.
 */
public class ProgramLongClickListener implements AdapterView.OnItemLongClickListener {

    private final MyPlayerActivity activity;

    public ProgramLongClickListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Model_LiveProgram p = activity.menuPrograms.get(position);
        boolean favorite = false;
        for (Model_LiveProgram f : activity.favoritePrograms) {
            favorite |= f.getId().equals(p.getId());
        }
        if (favorite) {
            activity.db.delete(p);
        } else {
            activity.db.save(p);
        }
        activity.retryHandler.sendEmptyMessage(0);
        Toast.makeText(activity, favorite ? R.string.favorite_removed : R.string.tips1, Toast.LENGTH_SHORT).show();
        return true;
    }
}
