/*
 * Abstract holder for a layout whose only referenced view is its root LinearLayoutCompat, kept in
 * a final field.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBinding extends ViewDataBinding {
    public final LinearLayoutCompat root;

    /**
     * The 0 tells ViewDataBinding there are no observed fields.
     */
    public LinearRootBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat) {
        super(obj, view, 0);
        this.root = linearLayoutCompat;
    }
}
