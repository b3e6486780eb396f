package com.elsavo.app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a divider with a start icon and an end icon.
 */
public abstract class DividerIconBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View divider;
    public final HPIconTextView endIcon;
    public final HPIconTextView startIcon;

    public DividerIconBinding(
            Object obj,
            View view,
            View view2,
            HPIconTextView hPIconTextView,
            HPIconTextView hPIconTextView2) {
        // Zero observed fields.
        super(obj, view, DEFAULT_ID);
        this.divider = view2;
        this.startIcon = hPIconTextView;
        // The first icon parameter is the start icon and the second is the end icon. They have the
        // same type, so only order tells them apart.
        this.endIcon = hPIconTextView2;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The labelHitv view. */
    public HPIconTextView getLabelHitv() {
        return startIcon;
    }
}
