/*
 * Requests READ_CONTACTS through the given fragment. Request code 9 routes the result to that
 * fragment's onRequestPermissionsResult.
 */
package com.zomato.android.zcommons.permissions;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadContactsPermissionRequest implements Function1<Fragment, Unit> {
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Fragment fragment) {
        fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 9);
        return Unit.INSTANCE;
    }
}
