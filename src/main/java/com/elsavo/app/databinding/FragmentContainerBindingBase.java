package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Views of the layout bound by FragmentContainerBinding, one field per view with an id (named after the id), in the
 * order that FragmentContainerBinding passes them.
 */
public abstract class FragmentContainerBindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    public FragmentContainerBindingBase(Object _bindingComponent, View _root, FragmentContainerView container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
