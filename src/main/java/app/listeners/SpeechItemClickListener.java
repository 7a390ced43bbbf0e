/*
 * Handles taps on the speech search screen, told apart by the parent's id. A tap on the program
 * grid starts BaseVideoViewActivity for the tapped program. A tap on the category list switches
 * the grid to that category's programs and resets the selection to the first cell. Taps from any
 * other parent are ignored.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.shark.R;

import java.util.List;

/**
 * 列表项点击监听器
 */
public class SpeechItemClickListener implements AdapterView.OnItemClickListener {

    public final Search_OnlineSpeechActivity activity;

    public SpeechItemClickListener(Search_OnlineSpeechActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.speech_grid:
                // The intent uses activity.mContext as its context and BaseVideoViewActivity as
                // its target.
                Intent intent = new Intent(activity.mContext, BaseVideoViewActivity.class);
                // isAuto is sent as the String "0", not as an int, so the receiving side must read
                // it as a String extra.
                intent.putExtra("isAuto", "0");
                // position indexes the activity's current program list, which the speech_list
                // branch below replaces.
                SearchResModel_Speech.ResProgram program = (SearchResModel_Speech.ResProgram) Search_OnlineSpeechActivity.getProgramList(activity).get(position);
                // The program is repacked into a VodProgram: getS and getProgramId become Strings
                // by appending "", while name, getL and file are passed as they are.
                intent.putExtra("intent_param1", new VodProgram(program.getS() + "", program.getName(), program.getL(), program.getProgramId() + "", program.getFile()));
                activity.startActivity(intent);
                break;
            case R.id.speech_list:
                // The category at position supplies a cid, and the program map's entry for that
                // cid, cast to a raw List, becomes the new program list.
                Search_OnlineSpeechActivity.setProgramList(activity, (List) Search_OnlineSpeechActivity.getProgramMap(activity).get(((Second_list_Model) Search_OnlineSpeechActivity.getCategoryList(activity).get(position)).getCid()));
                Search_OnlineSpeechActivity.getProgramAdapter(activity).setList(Search_OnlineSpeechActivity.getProgramList(activity));
                Search_OnlineSpeechActivity.getProgramAdapter(activity).notifyDataSetChanged();
                Search_OnlineSpeechActivity.setItemCount(activity, Search_OnlineSpeechActivity.getProgramAdapter(activity).getCount());
                // The count is taken from the adapter after the new list is set, and the stored
                // position is reset to 0 before the mask is drawn at it.
                Search_OnlineSpeechActivity.setSelectedPosition(activity, 0);
                Search_OnlineSpeechActivity.showSelectionMask(activity, Search_OnlineSpeechActivity.getSelectedPosition(activity), Search_OnlineSpeechActivity.getProgramGrid(activity));
                break;
        }
    }
}
