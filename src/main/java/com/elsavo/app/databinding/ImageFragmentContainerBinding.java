package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Views of the layout bound by ToolbarBindingImpl (activity_hp_account): the back icon, the
 * fragment container and the root, in the order ToolbarBindingImpl passes them.
 */
public abstract class ImageFragmentContainerBinding extends ViewDataBinding {
    public final HPImageView backHiv;
    public final FragmentContainerView mainContainer;
    public final ConstraintLayout rootLayout;

    public ImageFragmentContainerBinding(Object _bindingComponent, View _root, HPImageView backHiv,
            FragmentContainerView mainContainer, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.mainContainer = mainContainer;
        this.rootLayout = rootLayout;
    }
}
