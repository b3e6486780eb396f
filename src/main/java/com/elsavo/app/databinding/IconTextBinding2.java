/*
 * Abstract base binding that exposes one icon text view as a final field for its subclasses.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final HPIconTextView iconText;

    public IconTextBinding2(Object bindingComponent, View view, HPIconTextView hPIconTextView) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.iconText = hPIconTextView;
    }
}
