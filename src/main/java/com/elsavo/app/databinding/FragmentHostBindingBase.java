package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the layout bound by FragmentHostBinding, one field per view with an id (named after the id), in the
 * order that FragmentHostBinding passes them.
 */
public abstract class FragmentHostBindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    public FragmentHostBindingBase(Object _bindingComponent, View _root, FragmentContainerView container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
