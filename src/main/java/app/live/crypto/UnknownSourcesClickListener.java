/*
 * Handles a dialog button by opening the system screen where the user can let this app install
 * packages from unknown sources. The screen is launched for a result from the owning dialog's
 * activity.
 */
package app.live.crypto;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class UnknownSourcesClickListener implements DialogInterface.OnClickListener {

    public final InstallPermissionDialog owner;

    public UnknownSourcesClickListener(InstallPermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = InstallPermissionDialog.getActivity(owner).getPackageName();
        // The "package:" URI opens the settings page for this app alone instead of the whole list.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        // installRequestCode lets the activity's onActivityResult recognise the return from this
        // screen.
        InstallPermissionDialog.getActivity(owner).startActivityForResult(intent, InstallPermissionDialog.installRequestCode);
    }
}
