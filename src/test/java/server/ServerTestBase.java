package server;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.yby.v10.shark.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the content server stand-in on the app's setting for each test. */
public abstract class ServerTestBase {

    protected ContentServer server;
    protected String base;

    @Before
    public void startServer() throws Exception {
        // The port is taken from the app's server_url, so the app and the server always agree on
        // it.
        base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server = new ContentServer(Uri.parse(base).getPort(), new File("stubs/server/data"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done, 10 s at the most. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
