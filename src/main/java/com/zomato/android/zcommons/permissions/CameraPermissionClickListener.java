/*
 * A click handler that asks the system for the CAMERA runtime permission on behalf of the
 * media-selection activity it was built with.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final Activity activity;

    public CameraPermissionClickListener(SelectMediaActivity selectMediaActivity) {
        this.activity = selectMediaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The grant or denial reaches the activity's onRequestPermissionsResult with request code
        // 4.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 4);
    }
}
