package com.application.services.partner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only view is the root LinearLayout.
 */
public final class LinearContainerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LinearContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // The segmented progress bar adds its segments to the root row as its container.
    public LinearLayout getContainer() {
        return rootView;
    }
}
