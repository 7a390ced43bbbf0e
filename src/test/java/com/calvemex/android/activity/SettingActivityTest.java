package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.yby.v10.shark.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.live.net.AppConstants;
import app.player.ui.util.SpUtil;
import server.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTestBase {

    @Before
    public void loadConfig() throws Exception {
        // Every test starts from the stub server's config file, so the activity reads its
        // addresses from there.
        IndexActivity.applyConfig(new String(Files.readAllBytes(Paths.get("stubs/server/data/config.json"))));
    }

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void showsTheServersParametersAndOpensBothTests() {
        SettingActivity a = open();
        TextView text = a.findViewById(R.id.tv_bt_parameter);
        // The parameters arrive asynchronously; wait until the text is filled before comparing it.
        await(() -> text.length() > 0);
        assertEquals("P2P max peers: 50\nUpload limit: 512 KB/s\nCache: 64 MB", text.getText().toString());
        ListView list = a.findViewById(R.id.lv_setting);
        // Item 0 opens the network test and item 1 opens the cruise; the list order is part of the
        // contract.
        list.performItemClick(null, 0, 0);
        assertEquals(WangluoceshiActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 1, 1);
        assertEquals(OneKeyCruiseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestKeepsTheParametersLastKeptAndSaysSo() {
        // Parameters kept earlier under KEY: 7, 8 and 9 must reappear as "7", "8 KB/s" and "9 MB".
        SpUtil.put(RuntimeEnvironment.getApplication(), SettingActivity.KEY, "{\"maxPeers\":7,\"uploadLimit\":8,\"cacheSize\":9}");
        // The stub server has no such file, so the request fails.
        AppConstants.bt_param = base + "bt/missing.json";
        SettingActivity a = open();
        // The failure toast comes after the request ends, not during setup.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the P2P parameters", ShadowToast.getTextOfLatestToast());
        assertEquals("P2P max peers: 7\nUpload limit: 8 KB/s\nCache: 9 MB", ((TextView) a.findViewById(R.id.tv_bt_parameter)).getText().toString());
    }
}
