/*
 * A click handler that requests the RECORD_AUDIO runtime permission for the activity it was built
 * with.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class RecordAudioPermissionClickListener implements View.OnClickListener {
    public final Activity activity;

    public RecordAudioPermissionClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The answer is delivered to the activity's onRequestPermissionsResult with request code
        // 8.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, 8);
    }
}
