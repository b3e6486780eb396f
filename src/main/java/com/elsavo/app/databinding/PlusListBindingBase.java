package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by PlusListBinding, one field per view with an id (named after the id), in the
 * order that PlusListBinding passes them.
 */
public abstract class PlusListBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView backHiv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView plusRv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public PlusListBindingBase(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPImageView backHiv, androidx.recyclerview.widget.RecyclerView plusRv, androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.plusRv = plusRv;
        this.container = container;
    }
}
