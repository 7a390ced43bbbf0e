package com.calvemex.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v10.shark.R;

import java.util.List;

/**
 * The favourites and history grids: one cell with the name per stored row.
 */
public class ItemEntryAdapter extends BaseAdapter {

    public List<? extends ItemEntryBean> items;

    public ItemEntryAdapter(List<? extends ItemEntryBean> items) {
        this.items = items;
    }

    /**
     * Takes a raw List and swaps it in whole, then redraws. An element that is not an
     * ItemEntryBean fails only when its cell is drawn.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItems(List items) {
        setItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemEntryBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a row when setItems replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. The item_entry layout's root must be a TextView, or
        // this cast fails.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false));
        cell.setText(items.get(position).getName());
        return cell;
    }
}
