package image.loader.home.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calvemex.android.model.LiveContent;
import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.google.gson.Gson;
import com.yby.v10.shark.R;

import app.live.net.AppConstants;
import app.live.net.HttpLoader;
import d.p.a.b.c_2;
import image.loader.listener.OnFragmentInteractionListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The content page of a title: rows of cards from the server's page file, channels
 * ({@link LiveContent}) on the catch-up and live pages (0 and 1), items ({@link Vod1Content}) on
 * the others. A focused card's big image is the background; the title row shows only while the
 * first row has the focus, and Up from it goes back to the titles.
 */
public class HomePageFragment extends Fragment {

    private OnFragmentInteractionListener listener;
    private LinearLayout rows;
    private int rowCount;

    public static HomePageFragment newInstance(int position, int id) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("id", id);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        rows = view.findViewById(R.id.ll_rows);
        boolean live = getArguments().getInt("position") < 2;
        String url = AppConstants.home_page + getArguments().getInt("id") + "_" + ((NewHomeV10Activity) requireActivity()).language + ".txt";
        HttpLoader.fetchFile(url, null, false, new c_2() {
            @Override
            public void a(String body, Call call, Response response) {
                try {
                    if (getContext() != null) {
                        show(body, live);
                    }
                } catch (RuntimeException e) {
                    a(call, response, e);
                }
            }

            @Override
            public void a(Call call, Response response, Exception e) {
                AppConstants.logStep("step:home page failed " + url + " " + e.getMessage());
            }
        });
        return view;
    }

    void show(String body, boolean live) {
        Gson gson = new Gson();
        if (live) {
            for (LiveContent.DataBean section : gson.fromJson(body, LiveContent.class).getData()) {
                LinearLayout row = addRow(section.isShowTitle() ? section.getTitle() : null);
                for (LiveContent.DataBean.WidgetsBean w : section.getWidgets()) {
                    addCard(row, w.getDname(), w.getIcon(), "");
                }
            }
        } else {
            Vod1Content content = gson.fromJson(body, Vod1Content.class);
            String big = TextUtils.isEmpty(content.getDeflutBiglogo()) ? "" : content.getDeflutBiglogo();
            for (Vod1Content.DataBean section : content.getData()) {
                LinearLayout row = addRow(section.isShowTitle() ? section.getTitle() : null);
                for (Vod1Content.DataBean.WidgetsBean w : section.getWidgets()) {
                    addCard(row, w.getName(), w.getLogo(), TextUtils.isEmpty(w.getBiglogo()) ? big : w.getBiglogo());
                }
            }
        }
    }

    LinearLayout addRow(String title) {
        if (title != null) {
            TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_home_row_title, rows, false);
            label.setText(title);
            rows.addView(label);
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(rowCount++ == 0);
        rows.addView(row);
        return row;
    }

    void addCard(LinearLayout row, String name, String logo, String big) {
        View card = getLayoutInflater().inflate(R.layout.item_home_card, row, false);
        ((TextView) card.findViewById(R.id.tv_card)).setText(name);
        Glide.with(this).load(logo).placeholder(R.drawable.card_placeholder).into((ImageView) card.findViewById(R.id.iv_card));
        boolean firstRow = (Boolean) row.getTag();
        card.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AppConstants.backgroundUrl = big;
                AppConstants.focusTitleOnShow = false;
                listener.onFragmentInteraction(Uri.parse(firstRow ? "uriShowTitle" : "uriHideTitle"));
            }
        });
        if (firstRow) {
            card.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    AppConstants.focusTitleOnShow = true;
                    listener.onFragmentInteraction(Uri.parse("uriShowTitle"));
                }
                return true;
            });
        }
        row.addView(card);
    }
}
