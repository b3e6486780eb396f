/*
 * Abstract holder for two plain views, a left one and a right one, which a subclass supplies once
 * through the constructor along with the root.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualViewBinding extends ViewDataBinding {
    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;

    public DualViewBinding(Object bindingComponent, View root, View leftView, View rightView) {
        super(bindingComponent, root, 0);
        this.leftView = leftView;
        this.rightView = rightView;
    }
}
