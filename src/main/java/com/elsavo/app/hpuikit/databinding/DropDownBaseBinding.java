/*
 * Abstract holder for a single dropdown text view; unlike most bindings here, its constructor
 * takes the root first and the binding component last.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class DropDownBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    public final com.elsavo.app.hpuikit.atom.HPTextView dropDownText;

    public DropDownBaseBinding(View _root, com.elsavo.app.hpuikit.atom.HPTextView dropDownText, Object _bindingComponent
) {
        super(_bindingComponent, _root, 0);
        this.dropDownText = dropDownText;
    }
}
