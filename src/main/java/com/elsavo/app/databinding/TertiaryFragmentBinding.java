/*
 * Holds the single FragmentContainerView of a tertiary layout; the base gets a local field count
 * of zero, so it watches nothing, and the constructor saves the container.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class TertiaryFragmentBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public TertiaryFragmentBinding(Object bindingComponent,
                                   View root,
                                   FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
