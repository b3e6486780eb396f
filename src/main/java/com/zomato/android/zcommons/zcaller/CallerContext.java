/*
 * Keeps only the activity of the caller; every constructor drops its other arguments, and the
 * fragment form takes whatever activity the fragment has at that moment.
 */
package com.zomato.android.zcommons.zcaller;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class CallerContext {
    public final Activity activity;

    public CallerContext(Activity activity, String str, int i) {
        this.activity = activity;
    }

    public CallerContext(Activity activity, String str, int i, String str2) {
        this.activity = activity;
    }

    public CallerContext(Activity activity, String str, int i, CallerOptions callerOptions) {
        this.activity = activity;
    }

    public CallerContext(Fragment fragment, String str, int i) {
        // A fragment that is not attached returns null here, leaving activity null.
        this.activity = fragment.getActivity();
    }
}
