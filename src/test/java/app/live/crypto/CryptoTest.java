package app.live.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.device.common.util.CpuUtil;
import app.device.common.util.HashUtil;
import app.device.common.util.MacUtil;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void paramsRoundTripWithTheirIndex() {
        Pair<String, Integer> enc = CryptoUtil.encryptParams("mac=1,cpuid=2", "1765500000000");
        assertTrue(enc.second >= 1 && enc.second <= 7);
        assertEquals("mac=1,cpuid=2", CryptoUtil.decryptParams(enc.first, enc.second));
        assertEquals("", CryptoUtil.decryptParams(enc.first, enc.second == 1 ? 2 : 1));
    }

    @Test
    public void deviceBoundOutputsAreStable() {
        assertEquals(CryptoUtil.encryptText("abc", "box"), CryptoUtil.encryptText("abc", "box"));
        assertNotEquals(CryptoUtil.encryptText("abc", "box"), CryptoUtil.encryptText("abc", "tv"));
        assertEquals(CryptoUtil.encryptLocal("abc"), CryptoUtil.encryptLocal("abc"));
        assertEquals(CryptoUtil.encodeDevice(" id "), CryptoUtil.encodeDevice("id"));
        assertEquals(16, CryptoUtil.deriveKey("box").length());
        Pair<Integer, String> key = CryptoUtil.buildKeyParams("1765500000000");
        assertEquals(HashUtil.digest(MacUtil.getMac() + CpuUtil.getCpuKey() + CryptoUtil.cipherKeys[key.first]
                + "1765500000000").substring(8, 24), key.second);
        assertEquals(12, MacUtil.getMac().length());
    }

    @Test
    public void installDialogOpensUnknownSourcesForThisPackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new InstallPermissionDialog(activity).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", started.intent.getAction());
        assertEquals("package:com.yby.v10.shark", started.intent.getDataString());
        assertEquals(InstallPermissionDialog.installRequestCode, started.requestCode);
    }
}
