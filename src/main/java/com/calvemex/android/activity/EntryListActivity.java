package com.calvemex.android.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import java.lang.reflect.Type;

/**
 * Base of the favourites and history screens: a titled grid of stored rows, each played in
 * BaseVideoViewActivity.
 */
public class EntryListActivity extends BaseActivity {

    public GridView grid;

    /** Shows the rows under the given title. */
    protected void setUp(int title, ListAdapter adapter) {
        // The layout must be set before any view below is looked up.
        setContentView(R.layout.activity_entries);
        ((TextView) findViewById(R.id.entries_title)).setText(title);
        grid = findViewById(R.id.entries_grid);
        grid.setAdapter(adapter);
        // Shown in place of the grid while the adapter is empty.
        grid.setEmptyView(findViewById(R.id.entries_empty));
        // Gives the grid focus so the remote can move through it at once.
        grid.requestFocus();
    }

    /** Plays the programme, as the voice search grid opens one. */
    public void play(VodProgram program) {
        Intent intent = new Intent(this, BaseVideoViewActivity.class);
        intent.putExtra("isAuto", "0");
        // The player reads the programme from this extra.
        intent.putExtra("intent_param1", program);
        startActivity(intent);
    }

    /** A stored row read as the programme the player takes (the fields of the same names). */
    public static VodProgram toVod(ItemEntryBean row, Type type) {
        Gson gson = new Gson();
        // Copies only fields whose JSON names match; the rest keep the target type's defaults.
        return gson.fromJson(gson.toJson(row), type);
    }

    /** Shows the delete/cancel popup over the screen. */
    public PopupWindow showPopup() {
        PopupWindow popup = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.popup_delete, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is focusable, so keys go to it until dismissed.
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popup;
    }

    /** A held OK on the remote long-presses the selected row. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // grid is null until setUp runs, and without a long-click listener or selected row nothing
        // is done.
        if (event.isLongPress() && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER && grid != null && grid.isPressed()
                && grid.getOnItemLongClickListener() != null && grid.getSelectedView() != null) {
            // Clears the pressed state the held key left on the grid and the row.
            grid.setPressed(false);
            grid.getSelectedView().setPressed(false);
            // The listener's result decides whether the key is consumed.
            return grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getSelectedView(),
                    grid.getSelectedItemPosition(), grid.getSelectedItemId());
        }
        return super.dispatchKeyEvent(event);
    }
}
