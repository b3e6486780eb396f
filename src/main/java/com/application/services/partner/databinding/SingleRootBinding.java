/*
 * Wraps only a ConstraintLayout root, which the constructor stores and getRoot() returns
 * unchanged; no child views are kept.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SingleRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
