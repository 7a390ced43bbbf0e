package app.search.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import com.calvemex.android.model.SearchResModel_Speech;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.util.List;

/**
 * The search screens' programme cells: {@link VodProgram}s or AI search {@code ResProgram}s, by name.
 */
public class ProgramGridAdapter extends BaseListAdapter<Object> {

    /**
     * -1 means no cell is selected.
     */
    public int selectedItem = -1;

    public ProgramGridAdapter(Context context) {
        super(context, null);
    }

    public void setList(List list) {
        // Does not notify; the grid shows the new list only after notifyDataSetChanged.
        items = list;
    }

    public void updateResults(List list) {
        items = list;
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(R.layout.search_grid_item, parent, false));
        Object item = getItem(position);
        // Anything that is not a VodProgram is taken as a ResProgram; any other type throws.
        view.setText(item instanceof VodProgram ? ((VodProgram) item).getName() : ((SearchResModel_Speech.ResProgram) item).getName());
        view.setSelected(position == selectedItem);
        return view;
    }

    /** Puts the selection mask over the grid's cell at position, once laid out; hides it if there is none. */
    public static void showMask(View mask, GridView grid, int position) {
        grid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the mask is placed once, on the next layout only.
                grid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Children exist only for visible cells: position 7 with first visible 4 is child
                // 3; off screen gives null.
                View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
                mask.setVisibility(cell == null ? View.GONE : View.VISIBLE);
                if (cell != null) {
                    // The cell's position is relative to the grid, so the mask must share the
                    // grid's parent.
                    mask.setX(grid.getX() + cell.getX());
                    mask.setY(grid.getY() + cell.getY());
                }
            }
        });
        // Forces a layout pass so the listener runs even when nothing else changes.
        grid.requestLayout();
    }
}
