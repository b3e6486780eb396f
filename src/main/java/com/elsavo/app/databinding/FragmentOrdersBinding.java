package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Base binding for the orders fragment layout; subclasses supply the resolved views.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
    public static final int NONE;
    public final HPIconTextView iconText;
    public final View orderHeader;
    public final RecyclerView ordersRecycler;

    static {
        NONE = 0;
    }

    public FragmentOrdersBinding(Object obj, View view, HPIconTextView hPIconTextView, View view2, RecyclerView recyclerView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.iconText = hPIconTextView;
        this.orderHeader = view2;
        this.ordersRecycler = recyclerView;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        return iconText;
    }
}
