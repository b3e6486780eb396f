package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding whose root is the outer SwipeRefreshLayout; a second, inner SwipeRefreshLayout is
 * kept apart as swipeRefreshInnerLayout.
 */
public final class SwipeRefreshListBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ZButton button;
    public final LinearLayout container;
    public final ZIconFontTextView emptyIcon;
    public final ZTouchInterceptRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshInnerLayout;

    /**
     * Two SwipeRefreshLayout arguments come first and last; swapping them compiles but returns the
     * inner layout as root.
     */
    public SwipeRefreshListBinding(SwipeRefreshLayout swipeRefreshLayout, ZButton zButton, LinearLayout linearLayout, ZIconFontTextView zIconFontTextView, ZTouchInterceptRecyclerView zTouchInterceptRecyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.button = zButton;
        this.container = linearLayout;
        this.emptyIcon = zIconFontTextView;
        // The list is a ZTouchInterceptRecyclerView, not a plain RecyclerView, so callers get its
        // touch interception.
        this.recyclerView = zTouchInterceptRecyclerView;
        this.swipeRefreshInnerLayout = swipeRefreshLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the outer layout, which is the first argument, not swipeRefreshInnerLayout.
        return this.swipeRefreshLayout;
    }
}
