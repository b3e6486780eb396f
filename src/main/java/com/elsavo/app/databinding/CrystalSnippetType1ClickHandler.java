/*
 * Holds an image, a fragment container and a content layout as final fields of a binding that has
 * no observable fields. The class is abstract, so these views are supplied by a subclass
 * constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CrystalSnippetType1ClickHandler extends ViewDataBinding {

    public final HPImageView image;

    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout contentLayout;

    public CrystalSnippetType1ClickHandler(Object _bindingComponent, View _root, HPImageView image, FragmentContainerView fragmentContainer, ConstraintLayout contentLayout) {
        // Passing 0 as the local field count means the base class tracks no observable objects for
        // this binding.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }
}
