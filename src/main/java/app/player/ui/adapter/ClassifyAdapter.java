package app.player.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.live.palyer.model.Model_Classify;

import java.util.List;

/**
 * The categories; the one of the playing channel is marked.
 */
public class ClassifyAdapter extends RowAdapter<Model_Classify> {

    private final int currentPos;

    public ClassifyAdapter(Context context, List<Model_Classify> classifies, int currentPos) {
        super(context, classifies);
        this.currentPos = currentPos;
    }

    @Override
    boolean bind(int position, TextView num, TextView name) {
        num.setText("");
        name.setText(items.get(position).getClassify());
        return position == currentPos;
    }
}
