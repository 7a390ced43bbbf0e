/*
 * Finds the host the P2P engine is downloading from and pings it. On the IO thread it asks
 * P2PTrans for the connections of one connection id and URL, shows all their URLs in the activity
 * and returns a host. onPostExecute hands that host to the activity's pinger.
 */
package app.listeners;

import android.content.Context;

import cn.dolit.p2ptrans.P2PTrans;
import cn.dolit.utils.common.Debuger;

import com.calvemex.android.activity.OneKeyCruiseActivity;

import app.common.util.UrlUtils;
import app.live.net.LiveLog;
import app.worker.core.exec.task.IoTask;

import java.util.List;

public class ConnectionLookupTask extends IoTask<Context, String> {

    public final OneKeyCruiseActivity activity;
    public final int connectionId;
    public final String url;

    public ConnectionLookupTask(OneKeyCruiseActivity activity, Context context, int connectionId, String url) {
        super(context);
        this.activity = activity;
        this.connectionId = connectionId;
        this.url = url;
    }

    @Override
    public String doInIOThread(Context params) {
        P2PTrans.DLConnectionsResult httpConnectionsResult = P2PTrans.getHttpConnectionsResult(this.connectionId, this.url);
        String host = "";
        List<P2PTrans.DLConnection> connections = httpConnectionsResult.getConnections();
        // Without a connection list, the host recorded in LiveLog.recHost is pinged directly and
        // the empty host is returned.
        if (connections == null) {
            Debuger.printfError("connsInfo", "conns:" + httpConnectionsResult.getCode());
            String recordedHost = UrlUtils.getHost(LiveLog.recHost);
            OneKeyCruiseActivity.getPingerOf(activity).pingHost(recordedHost);
            return host;
        }
        int size = connections.size();
        StringBuffer urls = new StringBuffer();
        // The host kept is the last non-blank one. For connections whose hosts are a, blank and b,
        // host ends as b; for a, b and blank it also ends as b.
        for (int i = 0; i < size; i++) {
            String connectionHost = UrlUtils.getHost(connections.get(i).getUrl());
            // URLs are joined with no separator, so they appear back to back in the text view.
            urls.append(connections.get(i).getUrl());
            if (!UrlUtils.isBlank(connectionHost)) {
                host = connectionHost;
            }
        }
        // The view is set on the UI thread.
        activity.runOnUiThread(() -> OneKeyCruiseActivity.getConnectionsTextOf(activity).setText(urls.toString()));
        return host;
    }

    @Override
    public void onPostExecute(String result) {
        // result is the host from doInIOThread. It is empty when no connection had a usable host.
        OneKeyCruiseActivity.getPingerOf(activity).pingHost(result);
    }
}
