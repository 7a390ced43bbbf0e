package com.calvemex.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.SpeechItemClickListener;
import app.listeners.SpeechSearchCallback2;
import app.listeners.SpeechSearchHandler;
import app.listeners.SpeechSearchResultAdapter;
import app.listeners.SpeechSelectionListener;
import app.live.net.AiSearchClient;
import app.search.menu.CategoryMenuAdapter;
import app.search.menu.ProgramGridAdapter;

/**
 * Voice search: the home's "keyword" is searched; the matches show by category, a category's
 * programmes in the grid, and a programme clicked there plays.
 */
public class Search_OnlineSpeechActivity extends BaseActivity {

    public Context mContext;
    private String keyword;
    private List programList;
    private final Map<Integer, List> programMap = new HashMap<>();
    /**
     * The adapter holds this same list, so clear and add show up once it is notified.
     */
    private final List<Second_list_Model> categoryList = new ArrayList<>();
    private CategoryMenuAdapter categoryAdapter;
    private ProgramGridAdapter programAdapter;
    private ListView categoryView;
    private GridView programGrid;
    private View mask, categoryLayout, keywordLayout, videoLayout;
    private Handler handler;
    private int itemCount, selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_online_speech);
        mContext = this;
        handler = new SpeechSearchHandler(this);
        keyword = getIntent().getStringExtra("keyword");
        categoryLayout = findViewById(R.id.search_category_layout);
        keywordLayout = findViewById(R.id.search_keyword_layout);
        videoLayout = findViewById(R.id.search_video_layout);
        ((TextView) keywordLayout).setText(keyword);
        mask = findViewById(R.id.search_mask);
        categoryView = findViewById(R.id.speech_list);
        categoryAdapter = new CategoryMenuAdapter(this, categoryList);
        categoryView.setAdapter(categoryAdapter);
        programGrid = findViewById(R.id.speech_grid);
        programAdapter = new ProgramGridAdapter(this);
        programGrid.setAdapter(programAdapter);
        SpeechItemClickListener click = new SpeechItemClickListener(this);
        SpeechSelectionListener selection = new SpeechSelectionListener(this);
        // Both views share one click listener and one selection listener.
        for (AdapterView<?> view : new AdapterView<?>[]{categoryView, programGrid}) {
            view.setOnItemClickListener(click);
            view.setOnItemSelectedListener(selection);
        }
        // Asks for the first page, with up to 100 programmes.
        searchPrograms(this, keyword, 1, 100);
    }

    public static void searchPrograms(Search_OnlineSpeechActivity a, String keyword, int page, int size) {
        a.handler.sendEmptyMessage(3);
        AiSearchClient.search(keyword, page, size, new SpeechSearchCallback2(a));
    }

    /** Groups the reply's programmes by category (cid s, name g) and shows the first category's. */
    public static void handleSearchResult(Search_OnlineSpeechActivity a, String json) {
        SearchResModel_Speech result = new Gson().fromJson(json, new SpeechSearchResultAdapter(a).getType());
        a.categoryList.clear();
        a.programMap.clear();
        for (SearchResModel_Speech.ResProgram program : result.getData()) {
            // Categories keep the order in which their cid first appears in the reply. Programmes
            // keep reply order within each category.
            if (!a.programMap.containsKey(program.getS())) {
                a.categoryList.add(new Second_list_Model(program.getS(), program.getG()));
                a.programMap.put(program.getS(), new ArrayList());
            }
            a.programMap.get(program.getS()).add(program);
        }
        // Notified before the empty check, so an empty reply also clears the old categories from
        // view.
        a.categoryAdapter.notifyDataSetChanged();
        // With no categories there is nothing to click, so only message 2 is sent.
        if (a.categoryList.isEmpty()) {
            a.handler.sendEmptyMessage(2);
            return;
        }
        a.handler.sendEmptyMessage(1);
        // Posted, so focus moves only after message 1 has been handled.
        a.handler.post(a.categoryView::requestFocus);
        // Loads the first category's programmes, and index 0 marks it as selected.
        a.categoryView.performItemClick(null, 0, 0);
        a.categoryAdapter.setSelectedIndex(0);
    }

    public static List getProgramList(Search_OnlineSpeechActivity a) {
        return a.programList;
    }

    public static void setProgramList(Search_OnlineSpeechActivity a, List list) {
        a.programList = list;
    }

    public static Map getProgramMap(Search_OnlineSpeechActivity a) {
        return a.programMap;
    }

    public static List getCategoryList(Search_OnlineSpeechActivity a) {
        return a.categoryList;
    }

    public static ProgramGridAdapter getProgramAdapter(Search_OnlineSpeechActivity a) {
        return a.programAdapter;
    }

    public static CategoryMenuAdapter getCategoryAdapter(Search_OnlineSpeechActivity a) {
        return a.categoryAdapter;
    }

    public static void setItemCount(Search_OnlineSpeechActivity a, int count) {
        a.itemCount = count;
    }

    public static void setSelectedPosition(Search_OnlineSpeechActivity a, int position) {
        a.selectedPosition = position;
    }

    public static int getSelectedPosition(Search_OnlineSpeechActivity a) {
        return a.selectedPosition;
    }

    public static void showSelectionMask(Search_OnlineSpeechActivity a, int position, GridView grid) {
        ProgramGridAdapter.showMask(a.mask, grid, a.itemCount > 0 ? position : -1);
    }

    public static GridView getProgramGrid(Search_OnlineSpeechActivity a) {
        return a.programGrid;
    }

    public static Handler getHandler(Search_OnlineSpeechActivity a) {
        return a.handler;
    }

    public static View getCategoryLayout(Search_OnlineSpeechActivity a) {
        return a.categoryLayout;
    }

    public static View getKeywordLayout(Search_OnlineSpeechActivity a) {
        return a.keywordLayout;
    }

    public static View getVideoLayout(Search_OnlineSpeechActivity a) {
        return a.videoLayout;
    }

    public static String getSearchKeyword(Search_OnlineSpeechActivity a) {
        return a.keyword;
    }
}
