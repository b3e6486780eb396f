/*
 * Holds typed references to a list screen's container, RecyclerView, icon text view and shimmer
 * layout. The constructor stores each in a final field, and callers work with the views directly.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ShimmerListBinding4 extends ViewDataBinding {
    public static final int noFlags = 0;

    public final ConstraintLayout container;
    public final RecyclerView list;
    public final HPIconTextView iconText;
    public final ShimmerFrameLayout shimmer;

    /**
     * The RecyclerView comes first but is stored as list, and the ConstraintLayout that follows
     * becomes container. The argument order is not the field order.
     */
    public ShimmerListBinding4(Object obj, View view, RecyclerView recyclerView,
                               ConstraintLayout constraintLayout, HPIconTextView hPIconTextView, ShimmerFrameLayout shimmerFrameLayout) {
		// Zero local fields, so no observables are tracked.
		super(obj, view, 0);
		this.list = recyclerView;
		this.container = constraintLayout;
		this.iconText = hPIconTextView;
		this.shimmer = shimmerFrameLayout;
    }
}
