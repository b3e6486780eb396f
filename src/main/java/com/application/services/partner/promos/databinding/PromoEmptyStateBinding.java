/*
 * Holds a ConstraintLayout root plus seven child references, and getRoot returns the root. Four
 * children are typed only as View and one as Object, so callers must cast them before using
 * view-specific methods.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class PromoEmptyStateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View summarySection;
    public final Object content;
    public final View tabLayout;
    public final NoContentView emptyView;
    public final View errorView;
    public final RecyclerView listView;
    public final View progressView;

    /**
     * Stores each argument in the field of the same name without any null check.
     */
    public PromoEmptyStateBinding(ConstraintLayout rootLayout, View summarySection, Object content, View tabLayout, NoContentView emptyView, View errorView, RecyclerView listView, View progressView, int variant) {
        super();
        this.rootLayout = rootLayout;
        this.summarySection = summarySection;
        this.content = content;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.listView = listView;
        this.progressView = progressView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
