/*
 * Abstract holder for a layout made of a root ConstraintLayout and one icon-text view, each kept
 * in a final field.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class IconTextBaseBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final HPIconTextView iconTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 tells ViewDataBinding there are no observed fields.
     */
    public IconTextBaseBinding2(Object obj, View view, ConstraintLayout constraintLayout, HPIconTextView hPIconTextView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.iconTextView = hPIconTextView;
    }
}
