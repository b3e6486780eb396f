/*
 * Abstract data binding that holds one FragmentContainerView for hosting fragments.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding6 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer ;

    public FragmentContainerBinding6 (Object _bindingComponent, View _root
            , FragmentContainerView fragmentContainer
    ) {
        // No observable fields, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
