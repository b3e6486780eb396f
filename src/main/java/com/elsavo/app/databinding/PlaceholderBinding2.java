/*
 * A bare ViewDataBinding base that keeps no views and passes the caller's local field count
 * straight to the parent.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlaceholderBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
