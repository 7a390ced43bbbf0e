package app.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;

/**
 * Moving over a category shows its channels, the focus staying on the categories.
 */
public class ClassifyItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final MyPlayerActivity activity;

    public ClassifyItemSelectedListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The same update as a click, but the result is ignored so the focus stays on the
        // categories.
        ClassifyItemClickListener.show(activity, position);
    }

    /**
     * Nothing selected leaves the channel list as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
