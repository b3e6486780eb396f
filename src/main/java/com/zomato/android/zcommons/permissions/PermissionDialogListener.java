/*
 * Action-dialog listener for a permission rationale. Confirming closes the dialog and requests the
 * wrapped permissions from the activity using the stored request code. Cancelling only closes the
 * dialog.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog;

public final class PermissionDialogListener implements ActionDialog.ActionListener {
    public final Activity activity;
    public final PermissionRequest2 permissions;
    public final int requestCode;

    public PermissionDialogListener(Activity activity, PermissionRequest2 permissionRequest, int requestCode) {
        this.activity = activity;
        this.permissions = permissionRequest;
        this.requestCode = requestCode;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onPositiveClick(ActionDialog dialog) {
        dialog.dismiss();
        // The result goes to the activity's onRequestPermissionsResult under the request code
        // given to the constructor, so the caller chooses the code it will check.
        ActivityCompat.requestPermissions(this.activity, this.permissions.getPermissions(), this.requestCode);
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener
    public final void onNegativeClick(ActionDialog dialog) {
        dialog.dismiss();
    }
}
