/*
 * Follows selection moves on the speech search screen, told apart by the parent's id. Selecting a
 * category in speech_list highlights it and loads that category's programs into the grid, with the
 * grid's selection reset to the first cell. Selecting a cell in speech_grid marks it in the
 * program adapter and moves the selection mask onto it.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.Second_list_Model;
import com.yby.v10.shark.R;

import java.util.List;

/**
 * 列表项选中监听器
 */
public class SpeechSelectionListener implements AdapterView.OnItemSelectedListener {

    public final Search_OnlineSpeechActivity activity;

    public SpeechSelectionListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.speech_list:
                // The category is highlighted first; the steps after it match the speech_list
                // branch of SpeechItemClickListener, so selecting and clicking a category fill the
                // grid the same way.
                Search_OnlineSpeechActivity.getCategoryAdapter(activity).setSelectedIndex(position);
                Search_OnlineSpeechActivity.setProgramList(activity, (List) Search_OnlineSpeechActivity.getProgramMap(activity).get(((Second_list_Model) Search_OnlineSpeechActivity.getCategoryList(activity).get(position)).getCid()));
                Search_OnlineSpeechActivity.getProgramAdapter(activity).setList(Search_OnlineSpeechActivity.getProgramList(activity));
                Search_OnlineSpeechActivity.getProgramAdapter(activity).notifyDataSetChanged();
                // The count is taken from the adapter after the new list is given to it, and the
                // stored position is set to 0 before showSelectionMask reads it back.
                Search_OnlineSpeechActivity.setItemCount(activity, Search_OnlineSpeechActivity.getProgramAdapter(activity).getCount());
                Search_OnlineSpeechActivity.setSelectedPosition(activity, 0);
                Search_OnlineSpeechActivity.showSelectionMask(activity, Search_OnlineSpeechActivity.getSelectedPosition(activity), Search_OnlineSpeechActivity.getProgramGrid(activity));
                break;
            case R.id.speech_grid:
                Search_OnlineSpeechActivity.getProgramAdapter(activity).setSelectedItem(position);
                // Here the mask is drawn at the selected position directly, and this branch does
                // not call setSelectedPosition.
                Search_OnlineSpeechActivity.showSelectionMask(activity, position, Search_OnlineSpeechActivity.getProgramGrid(activity));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
