package image.loader.home;

import androidx.viewpager.widget.ViewPager;

import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.widget.TabHorizontalGridView;

import app.live.net.AppConstants;

/**
 * Keeps the title row on the page shown; the page's background is due at the next title focus.
 */
public class ContentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final NewHomeV10Activity activity;

    public ContentPageChangeListener(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TabHorizontalGridView grid = NewHomeV10Activity.getTitleGrid(activity);
        // The selection moves only when it differs, so a page change made by the title row doesn't
        // select again.
        if (grid.getSelectedPosition() != position) {
            grid.setSelectedPosition(position);
        }
        // TextViewCacheTask switches the background on the next title focus only while this is
        // true.
        AppConstants.pendingBackgroundSwitch = true;
    }
}
