package image.loader.task;

import com.calvemex.android.iptv.arb.film.MyApplication;

import lib.push.client.PushClient;
import lib.startup.task.core.Task;

/**
 * The app's start-up work at home start: subscribes the push topic the home drops on exit.
 */
public class AppInitTask extends Task {

    public AppInitTask(MyApplication app) {
    }

    @Override
    public void run() {
        PushClient.subscribe("app2");
    }
}
