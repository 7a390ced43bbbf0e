package app.search.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items; subclasses draw the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public LayoutInflater mInflater;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Only called for positions below getCount, so a null list never reaches here.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
