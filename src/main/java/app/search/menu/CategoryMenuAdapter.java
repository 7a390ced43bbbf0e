/*
 * Builds the rows of a category list and marks one selected row. Each row view is recycled with a
 * holder that caches its text view. Setting the selected index refreshes the list, so getView
 * restyles every visible row: the selected row gets a wider width and larger white text, and the
 * others get gray text.
 */
package app.search.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.calvemex.android.model.Second_list_Model;
import com.yby.v10.shark.R;

import java.util.List;

public class CategoryMenuAdapter extends BaseListAdapter<Second_list_Model>{

    /**
     * -1 matches no position, so no row looks selected until setSelectedIndex is called.
     */
    public int selectedIndex = -1;

	public CategoryMenuAdapter(Context context, List<Second_list_Model> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CategoryMenuViews.ViewHolder holder;
		View view;

		if (convertView == null) {
			holder = new CategoryMenuViews.ViewHolder();
			view = mInflater.inflate(R.layout.search_leftmenu_catgory_item, null);
			bindViews(holder, view);
			view.setTag(holder);
		} else {
			view = convertView;
			// A recycled view already carries its holder from setTag, so findViewById is skipped.
			holder = (CategoryMenuViews.ViewHolder) view.getTag();
		}

		bindItem(holder, position);

		if(position == selectedIndex){
			// Sizes are raw pixels: the selected row is 250 wide against 180 for the rest, and
			// both are 80 high.
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(250,80);
			view.setLayoutParams(param);
		}else{
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(180,80);
			view.setLayoutParams(param);
		}
		return view;
	}

    public void setItems(List<Second_list_Model> items) {
    	// The list is swapped without a refresh, so rows change on the next redraw, such as the
    	// one setSelectedIndex triggers.
    	this.items = items;
    }

    public void setSelectedIndex(int index) {
    	this.selectedIndex = index;
        super.notifyDataSetChanged();
    }

    public final void bindViews(CategoryMenuViews.ViewHolder holder, View view) {
    	holder.titleView = view.findViewById(R.id.search_catgory_item_text);
    }
    
    @SuppressLint("NewApi")
    public final void bindItem(CategoryMenuViews.ViewHolder holder, int position) {
    	
    	Second_list_Model item = items.get(position);
        holder.titleView.setText(item.getName());

        
    	if(position == selectedIndex){
    		holder.titleView.setTextSize(23);
    		holder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
    	}else{
    		holder.titleView.setTextSize(22);
    		holder.titleView.setTextColor(Color.parseColor("#C8C8C8"));
    	}
    }
}
