/*
 * Abstract binding that stores two HPIconTextView references passed in by a subclass and reports
 * zero observed local fields. DEFAULT_VALUE is a static constant set to 0 in the static block.
 */
package com.elsavo.app.databinding;

import android.view.View;

public abstract class IconPairBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView firstIconView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondIconView;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconPairBindingBase(Object bindingComponent, View root, com.elsavo.app.hpuikit.atom.HPIconTextView firstIconView, com.elsavo.app.hpuikit.atom.HPIconTextView secondIconView) {
        super(bindingComponent, root, 0);
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
    }
}
