package app.live.crypto;

import android.app.Activity;
import android.app.AlertDialog;

import com.yby.v10.shark.R;

/**
 * Asks the user to allow installs from unknown sources; the host activity's
 * onActivityResult(installRequestCode) goes on with the install.
 */
public class InstallPermissionDialog {

    /**
     * onActivityResult must compare its request code against this same value.
     */
    public static int installRequestCode = 10086;
    private final Activity activity;

    public InstallPermissionDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gives code outside this class the private activity.
     */
    public static Activity getActivity(InstallPermissionDialog owner) {
        return owner.activity;
    }

    public AlertDialog show() {
        // Cancel has no listener and only closes the dialog; the returned dialog is already
        // showing.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.install_permission_title)
                .setMessage(R.string.install_permission_message)
                .setPositiveButton(R.string.install_permission_allow, new UnknownSourcesClickListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
