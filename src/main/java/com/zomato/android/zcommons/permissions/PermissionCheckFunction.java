/*
 * Runs the read-contacts permission check for a fragment and stores whether it succeeded in a
 * caller-supplied one-element boolean array.
 */
package com.zomato.android.zcommons.permissions;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionCheckFunction implements Function1<Fragment, Unit> {
    public final boolean[] results;

    public PermissionCheckFunction(boolean[] results) {
        this.results = results;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Fragment fragment) {
        // The array acts as an out-parameter because invoke must return Unit. The fragment must be
        // attached, or getActivity returns null. The view passed is the first child of the
        // activity's content root.
        this.results[0] = PermissionChecks.requestReadContactsPermission(fragment, (ViewGroup) ((ViewGroup) fragment.getActivity().findViewById(android.R.id.content)).getChildAt(0));
        return Unit.INSTANCE;
    }
}
