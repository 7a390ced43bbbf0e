package com.calvemex.android.newhome.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.yby.v10.shark.R;

import image.loader.home.title.TitleEvents;
import image.loader.listener.OnTitleFocusListener;

/**
 * A first-level title of the home's title row; hands clicks and focus to the home.
 */
public class TitlePresenter2 extends Presenter {

    private final Context context;
    private final TitleEvents.OnTitleClickListener clickListener;
    private final OnTitleFocusListener focusListener;

    public TitlePresenter2(Context context, TitleEvents.OnTitleClickListener clickListener, OnTitleFocusListener focusListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.focusListener = focusListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_title, parent, false);
        view.setOnClickListener(v -> clickListener.onTitleClick((FirstTitleBean.DataBean) v.getTag()));
        view.setOnFocusChangeListener((v, hasFocus) -> focusListener.onTitleFocus((FirstTitleBean.DataBean) v.getTag(), hasFocus));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TextView view = (TextView) viewHolder.view;
        view.setTag(item);
        view.setText(((FirstTitleBean.DataBean) item).getName());
        setNormal(context, view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    /** The style of a title neither focused nor selected. */
    public static void setNormal(Context context, TextView view) {
        view.setTextColor(context.getResources().getColor(R.color.color_title_normal));
        view.getPaint().setFakeBoldText(false);
    }
}
