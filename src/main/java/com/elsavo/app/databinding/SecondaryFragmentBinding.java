/*
 * Holds the single FragmentContainerView of a secondary layout; the constructor passes zero local
 * fields to the base, so no observation is set up, and keeps the container.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SecondaryFragmentBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public SecondaryFragmentBinding(Object bindingComponent,
                                    View root,
                                    FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }

}
