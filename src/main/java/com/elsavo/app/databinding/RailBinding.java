package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by RailBindingImpl, one field per view with an id (named after the id), in the
 * order that RailBindingImpl passes them.
 */
public abstract class RailBinding extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView railRv;

    public RailBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv, androidx.recyclerview.widget.RecyclerView railRv) {
        super(_bindingComponent, _root, 0);
        this.headingHitv = headingHitv;
        this.railRv = railRv;
    }
}
