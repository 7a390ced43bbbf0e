package app.player.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yby.v10.shark.R;

import java.util.List;

/**
 * A list of the player's menu: rows of a number and a name, the marked row in the highlight colour.
 */
abstract class RowAdapter<T> extends BaseAdapter {

    /**
     * Used for inflating rows and resolving colours.
     */
    final Context context;
    final List<T> items;

    RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** Fills the row's texts; true when the row is marked. */
    abstract boolean bind(int position, TextView num, TextView name);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row keeps its views, so only a new one is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.player_list_item, parent, false);
        }
        TextView num = view.findViewById(R.id.item_num);
        TextView name = view.findViewById(R.id.item_name);
        // Colour is set on every bind because a recycled row may still carry the highlight from
        // another position.
        int color = ContextCompat.getColor(context, bind(position, num, name) ? R.color.color_5AC4F1 : android.R.color.white);
        num.setTextColor(color);
        name.setTextColor(color);
        return view;
    }
}
