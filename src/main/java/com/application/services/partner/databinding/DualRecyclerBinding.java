package com.application.services.partner.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The first recycler view is the layout root, so the second must be its child or sibling within
 * it.
 */
public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    public DualRecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
    }

    /**
     * Returns the first recycler view because it is the root of this layout.
     */
    @Override
    public final View getRoot() {
        return this.firstRecyclerView;
    }
}
