/*
 * A click handler that asks the system for the CALL_PHONE runtime permission on behalf of the
 * activity it was built with.
 */
package com.zomato.android.zcommons.permissions;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class CallPhonePermissionClickListener implements View.OnClickListener {
    public final Activity activity;

    public CallPhonePermissionClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The result comes back to the activity's onRequestPermissionsResult tagged with request
        // code 6, which the handler there must match.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 6);
    }
}
