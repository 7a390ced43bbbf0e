package com.calvemex.android.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.model.SearchResModel_Speech;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.DelimiterTextWatcher;
import app.listeners.FocusSelectionTask;
import app.listeners.KeyboardClickListener;
import app.listeners.KeyboardFocusListener;
import app.listeners.SearchHandler;
import app.listeners.SearchKeyPadListener;
import app.listeners.SearchStatusListener;
import app.listeners.SuggestionClickListener;
import app.live.net.AppConstants;
import app.live.net.NetClient;
import app.search.menu.ProgramGridAdapter;

/**
 * Keypad search: a keyword typed with the on-screen keys (or an input method) is searched with the
 * Search key; the matching programmes show in the result grid.
 */
public class SearchActivity extends BaseActivity {

    public EditText enter_txt;
    public Context mContext;
    public List<String> keyList;
    public ProgramGridAdapter resultAdapter;
    /**
     * Replaced as a whole by showSearchResultOf on each reply.
     */
    public List resultList = new ArrayList();
    private TextWatcher textWatcher;
    private InputMethodManager inputMethodManager;
    private Handler handler;
    /**
     * Set while a request is out, so a second Search press is ignored. Only setSearchFlag clears
     * it.
     */
    private volatile boolean searching;
    private View loadingView;
    private GridView resultGrid;
    private int selectionIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mContext = this;
        handler = new SearchHandler(this);
        enter_txt = findViewById(R.id.search_input);
        textWatcher = new DelimiterTextWatcher(this);
        enter_txt.addTextChangedListener(textWatcher);
        enter_txt.setOnClickListener(new KeyboardClickListener(this));
        enter_txt.setOnFocusChangeListener(new KeyboardFocusListener(this));
        SearchKeyPadListener keyPad = new SearchKeyPadListener(this);
        for (int id : new int[]{R.id.linear_back, R.id.linear_clear, R.id.linear_space}) {
            findViewById(id).setOnClickListener(keyPad);
        }
        findViewById(R.id.linear_search).setOnClickListener(v -> search());
        // One key per character of search_keys.
        keyList = Arrays.asList(getString(R.string.search_keys).split(""));
        GridView keys = findViewById(R.id.search_keys);
        keys.setAdapter(new ArrayAdapter<>(this, R.layout.search_grid_item, keyList));
        keys.setOnItemClickListener(new SuggestionClickListener(this));
        loadingView = findViewById(R.id.search_loading);
        resultGrid = findViewById(R.id.search_results);
        resultAdapter = new ProgramGridAdapter(this);
        resultGrid.setAdapter(resultAdapter);
        // Focus starts on the keypad so the remote's arrows move across the keys.
        keys.requestFocus();
    }

    /** Searches the typed keyword; an empty one gets the "Code:3005" toast. */
    void search() {
        // Trimmed, so a keyword of only spaces counts as empty.
        String keyword = enter_txt.getText().toString().trim();
        if (keyword.isEmpty()) {
            handler.sendEmptyMessage(7);
            return;
        }
        // Checked after the empty check, so an empty keyword still gets its toast while a search
        // is running.
        if (searching) return;
        searching = true;
        loadingView.setVisibility(View.VISIBLE);
        // Uri.encode percent-encodes the keyword, so spaces, '&' or '=' cannot break the query
        // string.
        NetClient.get(AppConstants.search_url + "?wd=" + Uri.encode(keyword), new SearchStatusListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed here and never reaches the base class.
            handler.sendEmptyMessage(777);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static TextWatcher getTextWatcherOf(SearchActivity a) {
        return a.textWatcher;
    }

    /** Typed input: the input method (a voice one too) is closed, so it doesn't type over the keys. */
    public static void onUserInputOf(SearchActivity a) {
        ((InputMethodManager) a.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.enter_txt.getWindowToken(), 0);
    }

    public static void setInputMethodManagerOf(SearchActivity a, InputMethodManager imm) {
        a.inputMethodManager = imm;
    }

    public static InputMethodManager getInputMethodManagerOf(SearchActivity a) {
        return a.inputMethodManager;
    }

    public static Handler getHandlerOf(SearchActivity a) {
        return a.handler;
    }

    public static void setSearchFlag(SearchActivity a, boolean searching) {
        a.searching = searching;
    }

    public static View getLoadingViewOf(SearchActivity a) {
        return a.loadingView;
    }

    /** Shows the programmes of a search reply and moves the focus to the first. */
    public static void showSearchResultOf(SearchActivity a, String result) {
        // The reply must be the JSON of SearchResModel_Speech. Its data replaces the list rather
        // than adding to it.
        a.resultList = new Gson().fromJson(result, SearchResModel_Speech.class).getData();
        // Reset before the focus task runs, so focus goes to the first programme.
        a.selectionIndex = 0;
        a.handler.sendEmptyMessage(666);
        // Posted after message 666 on the same queue, so it runs only once that message has been
        // handled.
        a.handler.post(new FocusSelectionTask(a));
    }

    public static GridView getSelectionViewOf(SearchActivity a) {
        return a.resultGrid;
    }

    public static int getSelectionIndexOf(SearchActivity a) {
        return a.selectionIndex;
    }
}
