/*
 * A cancel listener that does nothing, so a cancelled permission dialog simply closes.
 */
package com.zomato.android.zcommons.permissions;

import android.content.DialogInterface;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
