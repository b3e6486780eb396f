/*
 * Exposes one icon-text view as a final field set by the constructor, with DEFAULT_ID, which is
 * zero, as the base class's observable field count.
 */
package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleIconBinding3 extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final HPIconTextView iconText;

    public SingleIconBinding3(Object obj, View view, HPIconTextView hPIconTextView) {
        super(obj, view, DEFAULT_ID);
        this.iconText = hPIconTextView;
    }
}
