/*
 * Keeps typed references to an image, an icon text, a container and a progress bar, each set once
 * by a subclass constructor. A static inflate builds a binding from a layout resource by passing
 * it to ViewDataBinding.inflateInternal with DataBindingUtil's default component. That call
 * returns the binding registered for the layout, typed as this class.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AbstractIconImageBinding extends ViewDataBinding {
    /**
     * Zero observed data fields, matching the 0 passed to the base constructor below.
     */
    public static final int localFieldCount = 0;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPIconTextView titleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;

    public AbstractIconImageBinding(Object _bindingComponent, View _root, HPImageView imageView,
            HPIconTextView titleText, ConstraintLayout container, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.container = container;
        this.progressBar = progressBar;
    }

    /**
     * Inflates layout_hp_add_to_cart_v3 and binds it with the default binding component.
     */
    public static AbstractIconImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot behaves as in LayoutInflater. When it is true, the new view is added to
        // root. When it is false, root only supplies layout params and the view comes back
        // unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_hp_add_to_cart_v3, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
