package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by LeftCloseTextBinding, one field per view with an id (named after the id), in the
 * order that LeftCloseTextBinding passes them.
 */
public abstract class DualViewBinding extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView closeHiv;
    @NonNull
    public final android.widget.TextView textStv;

    public DualViewBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPImageView closeHiv, android.widget.TextView textStv) {
        super(_bindingComponent, _root, 0);
        this.closeHiv = closeHiv;
        this.textStv = textStv;
    }
}
