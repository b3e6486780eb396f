/*
 * Action-dialog listener whose positive button sends the user to this app's system settings page,
 * where permissions can be changed by hand. The negative button only closes the dialog.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;

public final class OpenSettingsDialogListener implements ActionDialog.ActionListener {
    public final Activity activity;

    public OpenSettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onPositiveClick(ActionDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = this.activity;
        // A URI of the form package:<name> built from the activity's own package name makes the
        // settings screen open this app's details rather than a list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onNegativeClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
