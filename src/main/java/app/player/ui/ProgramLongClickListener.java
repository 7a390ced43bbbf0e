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

    private final MyPlayerActivity a;

    public ProgramLongClickListener(MyPlayerActivity a) {
        this.a = a;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Model_LiveProgram p = a.menuPrograms.get(position);
        boolean favorite = false;
        for (Model_LiveProgram f : a.favoritePrograms) {
            favorite |= f.getId().equals(p.getId());
        }
        if (favorite) {
            a.db.delete(p);
        } else {
            a.db.save(p);
        }
        a.retryHandler.sendEmptyMessage(0);
        Toast.makeText(a, favorite ? R.string.favorite_removed : R.string.tips1, Toast.LENGTH_SHORT).show();
        return true;
    }
}
