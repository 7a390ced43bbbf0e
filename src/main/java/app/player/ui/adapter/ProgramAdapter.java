package app.player.ui.adapter;

import android.widget.TextView;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;

import java.util.List;

/**
 * The channels of a category: number and name, a star on favourites, the playing one marked.
 */
public class ProgramAdapter extends RowAdapter<Model_LiveProgram> {

    /**
     * Compared with each row's order to pick the marked row; null marks none.
     */
    private String currentOrder;
    /**
     * Only ids are compared, so the channel objects here need not be the ones in the list.
     */
    private List<Model_LiveProgram> favorites;

    public ProgramAdapter(MyPlayerActivity activity, List<Model_LiveProgram> programs, String currentOrder,
                          List<Model_LiveProgram> favorites) {
        super(activity, programs);
        this.currentOrder = currentOrder;
        this.favorites = favorites;
    }

    /** The playing channel is the one at position in category classifyId. */
    public void setCurrent(int position, int classifyId) {
        // Takes the order of that channel in the activity's category lists; both indices must be
        // in range there.
        currentOrder = ((MyPlayerActivity) context).classifyPrograms.get(classifyId).get(position).getOrder();
        notifyDataSetChanged();
    }

    public void refresh(String currentOrder, List<Model_LiveProgram> favorites) {
        this.currentOrder = currentOrder;
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    @Override
    boolean bind(int position, TextView num, TextView name) {
        Model_LiveProgram p = items.get(position);
        boolean favorite = false;
        // Runs through all favourites on every row, so cost grows with their number; a null id
        // throws.
        for (Model_LiveProgram f : favorites) {
            favorite |= f.getId().equals(p.getId());
        }
        num.setText(p.getOrder());
        name.setText(favorite ? p.getDname() + " \u2605" : p.getDname());
        // The playing channel is matched by order, not id.
        return p.getOrder().equals(currentOrder);
    }
}
