/*
 * Wraps an existing FrameLayout as a ViewBinding whose root is that same layout; no lookup or
 * inflation happens here.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {

    public final FrameLayout root;

    public FrameLayoutBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
