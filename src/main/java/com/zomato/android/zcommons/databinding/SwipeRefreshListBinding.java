/*
 * View binding for a list screen whose root is a SwipeRefreshLayout holding an inner
 * SwipeRefreshLayout, a recycler view, an empty-state icon, a button and a container. bind looks
 * up each child by id and builds the binding, while the constructor only stores the views.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ZButton button;
    public final LinearLayout container;
    public final ZIconFontTextView emptyIcon;
    public final ZTouchInterceptRecyclerView recyclerView;
    /**
     * A second SwipeRefreshLayout found inside the root, distinct from swipeRefreshLayout.
     */
    public final SwipeRefreshLayout swipeRefreshInnerLayout;

    public SwipeRefreshListBinding(SwipeRefreshLayout swipeRefreshLayout, ZButton zButton, LinearLayout linearLayout, ZIconFontTextView zIconFontTextView, ZTouchInterceptRecyclerView zTouchInterceptRecyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.button = zButton;
        this.container = linearLayout;
        this.emptyIcon = zIconFontTextView;
        this.recyclerView = zTouchInterceptRecyclerView;
        this.swipeRefreshInnerLayout = swipeRefreshLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the outer layout given to bind, not swipeRefreshInnerLayout.
        return this.swipeRefreshLayout;
    }

    /**
     * Binds to an inflated swipe-refresh list: the root is the outer SwipeRefreshLayout. Requires button,
     * container, empty_icon, recycler_view and swipe_refresh_inner_layout, checked in that order.
     */
    public static SwipeRefreshListBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a failed lookup it names the
        // first missing view.
        int id = R.id.button;
        ZButton button = (ZButton) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                id = R.id.empty_icon;
                ZIconFontTextView emptyIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, R.id.empty_icon);
                if (emptyIcon != null) {
                    id = R.id.recycler_view;
                    ZTouchInterceptRecyclerView recyclerView = (ZTouchInterceptRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh_inner_layout;
                        SwipeRefreshLayout swipeRefreshInnerLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_inner_layout);
                        if (swipeRefreshInnerLayout != null) {
                            // The root is cast without a check, so a root that is not a
                            // SwipeRefreshLayout throws ClassCastException here.
                            return new SwipeRefreshListBinding((SwipeRefreshLayout) rootView, button, container, emptyIcon, recyclerView, swipeRefreshInnerLayout);
                        }
                    }
                }
            }
        }
        // Suppose button and container are found but empty_icon is not: id is then
        // R.id.empty_icon, and the message ends with that resource's full name. Lookups stop at
        // the first missing view, so later missing views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
