/*
 * Abstract holder whose only view is a LinearLayoutCompat container, stored by the constructor and
 * registered with zero observable local fields.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class LinearLayoutCompatBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat container;

    public LinearLayoutCompatBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.LinearLayoutCompat container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
