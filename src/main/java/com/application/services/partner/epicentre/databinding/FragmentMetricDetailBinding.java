/*
 * Keeps a screen's toolbar, pull-to-refresh container, list, progress bar and empty-state view.
 * bind finds them in a tree whose root is a ConstraintLayout, and getRoot returns that root.
 */
package com.application.services.partner.epicentre.databinding;

import com.application.services.partner.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class FragmentMetricDetailBinding implements ViewBinding {
    public final NoContentView noContentView;
    /**
     * Null when the inflated layout lacks R.id.progressBar, as is true of every field bind fills.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    /**
     * Root first, then the views in alphabetical field order: noContentView, progressBar,
     * recyclerView, swipeRefresh, toolbar.
     */
    public FragmentMetricDetailBinding(final ConstraintLayout rootLayout, final NoContentView noContentView, final ProgressBar progressBar, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh, final Toolbar toolbar) {
        super();
        this.rootLayout = rootLayout;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static FragmentMetricDetailBinding bind(View rootView) {
        // The root cast throws ClassCastException unless rootView is a ConstraintLayout.
        // findViewById searches rootView and all its descendants, so nested views are found too.
        return new FragmentMetricDetailBinding((ConstraintLayout) rootView, (NoContentView) rootView.findViewById(R.id.noContentView), (ProgressBar) rootView.findViewById(R.id.progressBar), (RecyclerView) rootView.findViewById(R.id.recyclerView), (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh), (Toolbar) rootView.findViewById(R.id.toolbar));
    }
}
