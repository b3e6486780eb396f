/*
 * Serves two layouts, chosen by variant. The constructor with a ConstraintLayout first sets 0 and
 * uses that ConstraintLayout as the root. The constructor with a FrameLayout first sets 1 and uses
 * the FrameLayout as the root, and bind always takes this second one. Shared fields are typed
 * loosely, so secondaryView and refreshLayout hold different view classes depending on the
 * variant.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class PromoListBinding implements ViewBinding {
    // Tells which of the two layouts this binding was created for.
    public final int variant;
    public final FrameLayout frameLayout;
    public final ViewGroup rootLayout;
    public final NoContentView emptyView;
    public final View secondaryView;
    public final RecyclerView recyclerView;
    public final ViewGroup refreshLayout;

    /**
     * Variant 0: secondaryView holds a second RecyclerView and refreshLayout a Toolbar.
     * frameLayout is stored, but getRoot does not return it in this variant.
     */
    public PromoListBinding(ConstraintLayout rootLayout, NoContentView emptyView, FrameLayout frameLayout, RecyclerView recyclerView, RecyclerView secondaryView, Toolbar refreshLayout) {
        super();
        variant = 0;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.secondaryView = secondaryView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        // Each variant returns the root its constructor received: the ConstraintLayout in 0 and
        // frameLayout in 1. In variant 1, rootLayout is a LinearLayout and is not the root.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            default:
                return frameLayout;
        }
    }

    /**
     * Variant 1: secondaryView holds the ProgressBar and refreshLayout the SwipeRefreshLayout, so
     * callers must cast them before using loader or refresh methods.
     */
    public PromoListBinding(FrameLayout frameLayout, LinearLayout rootLayout, NoContentView emptyView, ProgressBar secondaryView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super();
        variant = 1;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /** The empty-state view under the name the track offers screen reads; set by {@link #bind(View)}. */
    public NoContentView ncv;

    /**
     * Binds layout 1 (the track offers list: a FrameLayout root holding the pull-to-refresh list,
     * a loader and the empty-state view); a missing view fails with its id.
     */
    public static PromoListBinding bind(View rootView) {
        int id_;
        missingId: {
            // The child found under R.id.rootLayout is a LinearLayout below rootView, because
            // findChildViewById searches rootView's children and not rootView itself.
            id_ = R.id.rootLayout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id_);
            if (rootLayout == null) {
                break missingId;
            }
            id_ = R.id.ncv;
            NoContentView ncv = ViewBindings.findChildViewById(rootView, id_);
            if (ncv == null) {
                break missingId;
            }
            id_ = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id_);
            if (progressBar == null) {
                break missingId;
            }
            id_ = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
            if (recyclerView == null) {
                break missingId;
            }
            id_ = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id_);
            if (refreshLayout == null) {
                break missingId;
            }
            // Casting rootView to FrameLayout throws ClassCastException for any other root class.
            PromoListBinding binding = new PromoListBinding((FrameLayout) rootView, rootLayout, ncv, progressBar,
                    recyclerView, refreshLayout);
            // ncv is the same view as emptyView. It is set only here, so a binding made by either
            // constructor leaves it null.
            binding.ncv = ncv;
            return binding;
        }
        // id_ still holds the id whose lookup failed. For example, if progressBar is absent, the
        // message names R.id.progressBar, and rootLayout and ncv were found first.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
