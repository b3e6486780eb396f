package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base holder for a single HPIconTextView. It observes no fields.
 */
public abstract class IconTextBaseBinding extends ViewDataBinding {

    public IconTextBaseBinding(Object obj, View view,
                               HPIconTextView hPIconTextView) {
        // The 0 means no local fields are observed.
        super(obj, view, 0);
        this.iconText = hPIconTextView;
    }

    public final HPIconTextView iconText;

    public static final int defaultIndex = 0;
}
