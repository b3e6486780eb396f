package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds a single icon text view.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final HPIconTextView iconText;

    public IconTextBinding(View view, HPIconTextView hPIconTextView, Object obj) {
        // This constructor takes the view first and the binding component last.
        super(obj, view, 0);
        this.iconText = hPIconTextView;
    }
}
