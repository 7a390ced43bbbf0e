package com.calvemex.android.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.model.Second_list_Model;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.OnlineSearchClickListener;
import app.listeners.OnlineSearchFocusListener;
import app.listeners.SearchOnlineCharClickListener;
import app.listeners.SearchOnlineHandler;
import app.listeners.SearchOnlineItemClickListener;
import app.listeners.SearchOnlineKeyListener;
import app.live.net.AppConstants;
import app.live.net.NetClient;
import app.search.menu.CategoryMenuBgAdapter;
import app.search.menu.ProgramGridAdapter;

/**
 * Online search: the keyword typed on the keys is searched on the Search key; the matches show by
 * category, a category's programmes in the grid under the selection mask.
 */
public class Search_OnlineActivity extends BaseActivity {

    public List<String> keyList;
    public EditText enter_txt;
    public Context mContext;
    public ProgramGridAdapter resultAdapter;
    public List resultList;
    public List programList;
    /**
     * Maps a category's cid to its programmes. It is rebuilt on every reply.
     */
    private final Map<Integer, List> programMap = new HashMap<>();
    private List<Second_list_Model> categoryList = new ArrayList<>();
    private CategoryMenuBgAdapter categoryAdapter;
    private ListView categoryView;
    private GridView programGrid;
    private View mask, categoryLayout, keywordLayout, videoLayout;
    private Handler handler;
    /**
     * With itemCount at 0, showSelectionMask passes -1 instead of a position.
     */
    private int itemCount, selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_online);
        mContext = this;
        handler = new SearchOnlineHandler(this);
        enter_txt = findViewById(R.id.search_input);
        // One key per character of search_keys.
        keyList = Arrays.asList(getString(R.string.search_keys).split(""));
        GridView keys = findViewById(R.id.search_keys);
        keys.setAdapter(new ArrayAdapter<>(this, R.layout.search_grid_item, keyList));
        keys.setOnItemClickListener(new SearchOnlineCharClickListener(this));
        SearchOnlineKeyListener keyListener = new SearchOnlineKeyListener(this);
        for (int id : new int[]{R.id.linear_back_online, R.id.linear_clear_online, R.id.linear_space_online}) {
            findViewById(id).setOnClickListener(keyListener);
        }
        View searchKey = findViewById(R.id.linear_search);
        searchKey.setOnClickListener(new OnlineSearchClickListener(this));
        // Reaching the Search key by focus is handled as well as a click.
        searchKey.setOnFocusChangeListener(new OnlineSearchFocusListener(this));
        categoryLayout = findViewById(R.id.search_category_layout);
        keywordLayout = findViewById(R.id.search_keyword_layout);
        videoLayout = findViewById(R.id.search_video_layout);
        mask = findViewById(R.id.search_mask);
        categoryView = findViewById(R.id.speech_list);
        categoryAdapter = new CategoryMenuBgAdapter(this, categoryList);
        categoryView.setAdapter(categoryAdapter);
        categoryView.setOnItemClickListener(new SearchOnlineItemClickListener(this));
        programGrid = findViewById(R.id.speech_grid);
        resultAdapter = new ProgramGridAdapter(this);
        programGrid.setAdapter(resultAdapter);
        keys.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            handler.sendEmptyMessage(777);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The Search key, clicked or reached: searches the typed keyword. Its categories show with the
     * first one's programmes; an empty reply or keyword gets "Err: 501", a failed request "Err: 500".
     */
    public static void handleKeyViewOf(Search_OnlineActivity a, View view) {
        // Message 3 goes out before the request, so it is always handled before the reply's
        // messages.
        a.handler.sendEmptyMessage(3);
        // The keyword is percent-encoded but not trimmed.
        NetClient.get(AppConstants.search_online_url + "?wd=" + Uri.encode(a.enter_txt.getText().toString()), new NetClient.Listener() {
            @Override
            public void onMessage(String strMsg) {
                // The reply must be a JSON object whose "data" holds the category list. The field
                // gets a new list each time.
                a.categoryList = new Gson().fromJson(JsonParser.parseString(strMsg).getAsJsonObject().get("data"),
                        new TypeToken<List<Second_list_Model>>() {}.getType());
                // Cleared so categories from an earlier search do not linger. If a cid repeats,
                // its later category overwrites the earlier one.
                a.programMap.clear();
                for (Second_list_Model category : a.categoryList) {
                    a.programMap.put(category.getCid(), category.getSubcontent());
                }
                a.categoryAdapter.setItems(a.categoryList);
                a.categoryAdapter.notifyDataSetChanged();
                // Clicking position 0 loads the first category's programmes through the item click
                // listener.
                a.categoryView.performItemClick(null, 0, 0);
                a.handler.sendEmptyMessage(1);
            }

            @Override
            public void onComplete(String resMsg) {
                // Success has already been shown by onMessage. A reply starting "Code:" and any
                // other failure get different messages, and message 2 follows in either case.
                if (NetClient.OK.equals(resMsg)) return;
                a.handler.sendEmptyMessage(resMsg.startsWith("Code:") ? 5 : 4);
                a.handler.sendEmptyMessage(2);
            }
        });
    }

    /** Typed input: the input method (a voice one too) is closed, so it doesn't type over the keys. */
    public static void stopspeech(Search_OnlineActivity a) {
        ((InputMethodManager) a.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.enter_txt.getWindowToken(), 0);
    }

    public static Map getProgramMap(Search_OnlineActivity a) {
        return a.programMap;
    }

    public static List getCategoryList(Search_OnlineActivity a) {
        return a.categoryList;
    }

    public static ProgramGridAdapter getProgramAdapter(Search_OnlineActivity a) {
        return a.resultAdapter;
    }

    public static void setItemCount(Search_OnlineActivity a, int count) {
        a.itemCount = count;
    }

    public static void setSelectedPosition(Search_OnlineActivity a, int position) {
        a.selectedPosition = position;
    }

    public static int getSelectedPosition(Search_OnlineActivity a) {
        return a.selectedPosition;
    }

    public static void showSelectionMask(Search_OnlineActivity a, int position, GridView grid) {
        // -1 in place of the position when the grid has no items.
        ProgramGridAdapter.showMask(a.mask, grid, a.itemCount > 0 ? position : -1);
    }

    public static GridView getProgramGrid(Search_OnlineActivity a) {
        return a.programGrid;
    }

    public static View getCategoryLayout(Search_OnlineActivity a) {
        return a.categoryLayout;
    }

    public static View getKeywordLayout(Search_OnlineActivity a) {
        return a.keywordLayout;
    }

    public static View getVideoLayout(Search_OnlineActivity a) {
        return a.videoLayout;
    }
}
