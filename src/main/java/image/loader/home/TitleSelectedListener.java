package image.loader.home;

import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.model.TitlePresenter2;
import com.yby.v10.shark.R;

/**
 * The selected title shows its page; the title selected before goes back to the normal style.
 */
public class TitleSelectedListener extends OnChildViewHolderSelectedListener {

    private final NewHomeV10Activity activity;

    public TitleSelectedListener(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // The page follows the selection even when there is no view holder.
        NewHomeV10Activity.selectPageFor(activity, position);
        if (child == null) {
            return;
        }
        TextView title = child.itemView.findViewById(R.id.tv_main_title);
        TextView old = NewHomeV10Activity.getSelectedTitle(activity);
        // the first selection has no title before it
        if (NewHomeV10Activity.getInitialLoad(activity)) {
            NewHomeV10Activity.setInitialLoad(activity, false);
        } else if (old != null && old != title) {
            TitlePresenter2.setNormal(activity, old);
        }
        NewHomeV10Activity.setSelectedTitle(activity, title);
    }
}
