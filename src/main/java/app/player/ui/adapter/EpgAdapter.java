package app.player.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.live.palyer.model.Model_EPG_list;

import java.util.Calendar;
import java.util.List;

/**
 * A channel's programmes: start time and name, the one running now marked.
 */
public class EpgAdapter extends RowAdapter<Model_EPG_list.EpglistBean> {

    public EpgAdapter(Context context, List<Model_EPG_list.EpglistBean> items) {
        super(context, items);
    }

    /** "HH:mm" of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String time(String dateTime) {
        return dateTime.split(" ")[1].substring(0, 5);
    }

    /** Minute of the day of a "yyyy-MM-dd HH:mm..." time, or of now for null. */
    public static int minutes(String dateTime) {
        if (dateTime == null) {
            Calendar now = Calendar.getInstance();
            return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        }
        String[] hm = time(dateTime).split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    /** Position of the programme running now, -1 if none. */
    public static int running(List<Model_EPG_list.EpglistBean> list) {
        int now = minutes(null);
        for (int i = 0; i < list.size(); i++) {
            if (minutes(list.get(i).getStartime()) <= now && now <= minutes(list.get(i).getEndtime())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    boolean bind(int position, TextView num, TextView name) {
        num.setText(time(items.get(position).getStartime()));
        name.setText(items.get(position).getName());
        return position == running(items);
    }
}
