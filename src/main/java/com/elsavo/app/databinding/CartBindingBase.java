/*
 * Abstract binding that keeps one ConstraintLayout handed in by a subclass and tells
 * ViewDataBinding it observes zero local fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class CartBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CartBindingBase(View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, Object bindingComponent
) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
