package com.calvemex.android.newhome;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.model.Second_list_Model;
import com.ev.player.model.VodProgram;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-level page of a first-level title ("classId", named "levName"): its lists from
 * Main_model.Second_Info on the left, the programmes of the selected list on the right.
 */
public class NewSecondStarActivity extends BaseActivity {

    private ListView programs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_star);
        ((TextView) findViewById(R.id.tv_second_title)).setText(getIntent().getStringExtra("levName"));
        programs = findViewById(R.id.lv_second_programs);
        List<Second_list_Model> lists = Main_model.Second_Info.get(getIntent().getIntExtra("classId", -1));
        List<String> names = new ArrayList<>();
        if (lists != null) {
            for (Second_list_Model list : lists) {
                names.add(list.getName());
            }
        }
        ListView left = findViewById(R.id.lv_second_lists);
        left.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        left.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showPrograms(lists.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (!names.isEmpty()) {
            showPrograms(lists.get(0));
        }
    }

    void showPrograms(Second_list_Model list) {
        List<String> names = new ArrayList<>();
        if (list.getSubcontent() != null) {
            for (VodProgram program : list.getSubcontent()) {
                names.add(program.getName());
            }
        }
        programs.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
