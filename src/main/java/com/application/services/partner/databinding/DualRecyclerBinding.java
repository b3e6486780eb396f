/*
 * Pairs two RecyclerView references behind ViewBinding. inflate builds it from a layout whose root
 * is itself a RecyclerView and passes that same view for both, so firstRecyclerView and
 * secondRecyclerView point to one object.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    public DualRecyclerBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.firstRecyclerView;
    }

    /**
     * Inflates the image row's list (layout_image_row_recycler): one recycler view that is both the
     * root and the list the row's images go into.
     */
    public static DualRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_image_row_recycler, parent, false);
        // Passing parent to inflate still lets the inflater build the root's layout params from
        // it, while attachToRoot false defers adding the view. When attachToParent is true, parent
        // must not be null, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = (RecyclerView) root;
        return new DualRecyclerBinding(recyclerView, recyclerView);
    }
}
