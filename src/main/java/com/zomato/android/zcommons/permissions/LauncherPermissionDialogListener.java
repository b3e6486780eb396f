/*
 * Action-dialog listener for a permission explanation. Confirming closes the dialog and starts the
 * permission request through an ActivityResultLauncher. Cancelling only closes the dialog.
 */
package com.zomato.android.zcommons.permissions;

import androidx.activity.result.ActivityResultLauncher;

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;

public final class LauncherPermissionDialogListener implements ActionDialog.ActionListener {
    public final ActivityResultLauncher launcher;
    public final PermissionRequest2 permissions;

    public LauncherPermissionDialogListener(ActivityResultLauncher activityResultLauncher, PermissionRequest2 permissionRequest) {
        this.launcher = activityResultLauncher;
        this.permissions = permissionRequest;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onPositiveClick(ActionDialog dialog) {
        dialog.dismiss();
        // The launcher is given the request's permission array with no launch options. The outcome
        // arrives at whatever callback the launcher was registered with, not at
        // onRequestPermissionsResult.
        this.launcher.launch(this.permissions.getPermissions(), null);
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onNegativeClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
