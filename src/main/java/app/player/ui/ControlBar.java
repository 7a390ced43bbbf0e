package app.player.ui;

import android.text.format.DateUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.palyer.MyPlayerActivity;
import com.yby.v10.shark.R;

/**
 * The time-shift bar at the foot of the player: the programme and the time played, counted by
 * {@link ClockTask}; it hides itself after {@link #SHOW_SECONDS} seconds.
 */
public class ControlBar {

    public static final int SHOW_SECONDS = 10;
    /** Seconds played in time-shift. */
    public static long playTime;
    /** Seconds the bar has been shown. */
    public long showTime;
    /** The programme played in time-shift. */
    public String title = "";
    private final View bar;
    private final TextView timeText;

    public ControlBar(MyPlayerActivity activity, RelativeLayout mainLayout, View player, SurfaceView surface) {
        bar = activity.getLayoutInflater().inflate(R.layout.control_bar, mainLayout, false);
        mainLayout.addView(bar);
        timeText = bar.findViewById(R.id.cb_time);
    }

    public int getVisibility() {
        return bar.getVisibility();
    }

    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            showTime = 0L;
            update();
        }
        bar.setVisibility(visibility);
    }

    public void update() {
        timeText.setText(title + "  " + DateUtils.formatElapsedTime(playTime));
    }
}
