/*
 * Holds a recycler, a content ConstraintLayout and a shimmer container from one layout as final
 * fields, assigned once by the constructor. There is no inflate helper, so subclasses or callers
 * supply the views.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    static {
        INIT_MARKER = 0;
    }

    public ShimmerRecyclerBinding(Object obj, View view, RecyclerView recyclerView2, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout) {
        // Zero observable fields are registered with the base class.
        super(obj, view, 0);
        this.recyclerView = recyclerView2;
        this.contentLayout = constraintLayout;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
