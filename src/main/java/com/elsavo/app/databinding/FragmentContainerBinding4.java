/*
 * Holds a reference to one FragmentContainerView in a binding, so a caller can place fragments
 * into it by that view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    /**
     * Passes zero local fields to the base class, so no observables are tracked.
     */
    public FragmentContainerBinding4(Object obj, View view, FragmentContainerView fragmentContainerView) {
		super(obj, view, 0);
		this.fragmentContainer = fragmentContainerView;
    }
}
