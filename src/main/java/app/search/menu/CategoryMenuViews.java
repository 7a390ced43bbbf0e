package app.search.menu;

import android.widget.TextView;

/**
 * The views of a category row, kept as its tag.
 */
public class CategoryMenuViews {

    /**
     * Saves a findViewById per recycled row.
     */
    public static class ViewHolder {
        public TextView titleView;
    }
}
