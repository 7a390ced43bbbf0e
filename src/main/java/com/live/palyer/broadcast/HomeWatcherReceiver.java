package com.live.palyer.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.palyer.MyPlayerActivity;

/**
 * The Home key (a system-dialog close with reason "homekey") closes the player that registered it.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason")) && context instanceof MyPlayerActivity) {
            ((MyPlayerActivity) context).close();
        }
    }
}
