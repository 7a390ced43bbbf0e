import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.yby.v10.shark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import server.ContentServer;

/**
 * The start runner (the host's part, as Android would do it): starts the content server stand-in,
 * launches the manifest's LAUNCHER activity, follows the activities and services it starts, sends
 * the keys of -Dkeys= (e.g. DPAD_RIGHT,DPAD_CENTER,BACK,MENU,5; LONG_X for a long press; SEND:action:k=v
 * for another app's broadcast) one by one,
 * and after each step prints the front activity and its visible texts and writes a PNG to
 * target/screens/. -Ddata=DIR serves another data folder; -Dwait=MS is the time a step is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AppStart {

    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    final Application app = RuntimeEnvironment.getApplication();
    int step;
    String lastToast;

    @Test
    public void start() throws Exception {
        String base = app.getString(R.string.server_url);
        ContentServer server = new ContentServer(Uri.parse(base).getPort(),
                new File(System.getProperty("data", "stubs/server/data")));
        try {
            // A TV has no touch screen: the app runs in key (non-touch) mode.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            // the device's media decoders: a source that answers plays (2 min), others fail
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> answers(source)
                    ? new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(120000, 500) : null);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(app, found.get(0).activityInfo.name);
            open(launch);
            settle();
            show("start");
            String keys = System.getProperty("keys", "");
            for (String key : keys.isEmpty() ? new String[0] : keys.split(",")) {
                press(key.trim());
                settle();
                show(key.trim());
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    void open(Intent intent) throws Exception {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("   started, not in the build: " + intent.getComponent().getClassName());
            return;
        }
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    Activity front() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper for the step's time, following started activities and services. */
    void settle() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("wait", 2500);
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // the app's clock follows the real one
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    open(next);
                } else {
                    System.out.println("   started outside the app: " + next);
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                Robolectric.buildService(cls, next).create().startCommand(0, 1);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
            // the display draws the screen now and then, so drawn animations (cross-fades) run
            View decor = front() == null ? null : front().getWindow().getDecorView();
            if (decor != null && decor.getWidth() > 0 && now % 200 < 20) {
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            Thread.sleep(10);
        }
    }

    void press(String name) {
        if (name.startsWith("SEND:")) {
            // another app's broadcast: SEND:action:key=value:...
            String[] parts = name.substring(5).split(":");
            Intent intent = new Intent(parts[0]);
            for (int i = 1; i < parts.length; i++) intent.putExtra(parts[i].split("=")[0], parts[i].split("=", 2)[1]);
            app.sendBroadcast(intent);
            return;
        }
        boolean longPress = name.startsWith("LONG_");
        String key = longPress ? name.substring(5) : name;
        int code = KeyEvent.keyCodeFromString(key.startsWith("KEYCODE_") ? key : "KEYCODE_" + key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View popup = popup();
        if (front() == null) return;
        // keys go through the window as Android sends them (unhandled arrows move the focus)
        View root = popup != null ? popup : front().getWindow().getDecorView();
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(true);
        java.util.function.Consumer<KeyEvent> target = dialog != null && dialog.isShowing()
                ? dialog::dispatchKeyEvent : e -> root.getViewRootImpl().dispatchInputEvent(e);
        target.accept(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 50));
            long now = android.os.SystemClock.uptimeMillis();
            target.accept(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 1, 0, -1, 0, KeyEvent.FLAG_LONG_PRESS));
        }
        target.accept(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    void show(String label) throws Exception {
        step++;
        Activity a = front();
        System.out.println("== step " + step + " [" + label + "] front: " + (a == null ? "(app closed)" : a.getClass().getName()));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + toast);
        lastToast = toast;
        if (a == null) return;
        View decor = a.getWindow().getDecorView();
        texts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : popup();
        if (top != null) {
            System.out.println(top == popup() ? "   popup:" : "   dialog:");
            texts(top);
        }
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (top != null) {
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", step, label)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean answers(org.robolectric.shadows.util.DataSource source) {
        try {
            java.lang.reflect.Field url = source.getClass().getDeclaredField("dataSource");
            url.setAccessible(true);
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL((String) url.get(source)).openConnection();
            c.setRequestMethod("HEAD");
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /** The window of the showing PopupWindow, if any. */
    View popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView().getRootView() : null;
    }

    static void texts(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + (v.isFocused() ? "> " : "  ") + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
