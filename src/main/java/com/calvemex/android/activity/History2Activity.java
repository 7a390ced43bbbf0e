package com.calvemex.android.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.List;

import app.data.local.db.helper.DbHelper;
import app.listeners.History2Adapter;

/**
 * The play history read as programmes: click plays one.
 */
public class History2Activity extends EntryListActivity {

    public List<VodProgram> vodList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vodList and names share positions, so a grid position indexes vodList directly.
        vodList = History3Activity.toVodList(DbHelper.getHistoryDb(this).list(), new History2Adapter(this).getType());
        List<String> names = new ArrayList<>();
        for (VodProgram program : vodList) {
            names.add(program.getName());
        }
        // Rows show names only.
        setUp(R.string.entries_history, new ArrayAdapter<>(this, R.layout.item_entry, names));
        grid.setOnItemClickListener((parent, view, position, id) -> play(vodList.get(position)));
    }
}
