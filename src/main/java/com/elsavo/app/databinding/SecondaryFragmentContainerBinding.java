/*
 * Abstract data binding holding a single FragmentContainerView for hosting fragments, set once by
 * the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SecondaryFragmentContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer ;

    public SecondaryFragmentContainerBinding (Object _bindingComponent, View _root
            , FragmentContainerView fragmentContainer
    ) {
        // 0 local fields, so nothing is observed.
        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
