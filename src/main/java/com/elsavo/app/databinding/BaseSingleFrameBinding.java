package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings whose layout is a single view (a radio button, a toolbar row, a tooltip
 * row list): that view is the root and the only field.
 */
public abstract class BaseSingleFrameBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;

    public BaseSingleFrameBinding(Object _bindingComponent, View _root, View rootView) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }
}
