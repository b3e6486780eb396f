/*
 * Holds the views of a selection screen: a toolbar, a list, two side frames, an empty-state view
 * and optional extras. bind casts the root, fills the final fields through the constructor, then
 * sets six mutable fields by id. Absent ids leave nulls, and getRoot returns the root.
 */
package com.application.services.partner.epicentre.databinding;

import android.widget.ProgressBar;

import android.widget.LinearLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class MeetingResSelectBinding implements ViewBinding {
    public final FrameLayout leftFrame;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final FrameLayout rightFrame;
    public final Toolbar toolbar;
    public final NoContentView ncv;

    /**
     * Parameters run root, ncv, leftFrame, recyclerView, rightFrame, toolbar, the order bind
     * passes them in.
     */
    public MeetingResSelectBinding(final ConstraintLayout rootLayout, final NoContentView ncv, final FrameLayout leftFrame, final RecyclerView recyclerView, final FrameLayout rightFrame, final Toolbar toolbar) {
        super();
        this.rootLayout = rootLayout;
        this.ncv = ncv;
        this.leftFrame = leftFrame;
        this.recyclerView = recyclerView;
        this.rightFrame = rightFrame;
        this.toolbar = toolbar;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * The mutable fields below are set by bind after construction and stay null for any id the
     * layout lacks.
     */
    public Toolbar toolbarMeetingsResSelect;

    /**
     * rv is looked up by R.id.rv, a different id from recyclerView's, so the two fields may
     * differ.
     */
    public RecyclerView rv;

    public LinearLayout searchContainer;

    /**
     * pbLoader and progress use separate ids, R.id.pbLoader and R.id.progress.
     */
    public ProgressBar pbLoader;

    public ProgressBar progress;

    public View searchView;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static MeetingResSelectBinding bind(View rootView) {
        // Throws ClassCastException when rootView is not a ConstraintLayout.
        MeetingResSelectBinding binding = new MeetingResSelectBinding((ConstraintLayout) rootView, (NoContentView) rootView.findViewById(R.id.ncv), (FrameLayout) rootView.findViewById(R.id.leftFrame), (RecyclerView) rootView.findViewById(R.id.recyclerView), (FrameLayout) rootView.findViewById(R.id.rightFrame), (Toolbar) rootView.findViewById(R.id.toolbar));
        binding.toolbarMeetingsResSelect = rootView.findViewById(R.id.toolbarMeetingsResSelect);
        binding.rv = rootView.findViewById(R.id.rv);
        binding.searchContainer = rootView.findViewById(R.id.searchContainer);
        binding.pbLoader = rootView.findViewById(R.id.pbLoader);
        binding.progress = rootView.findViewById(R.id.progress);
        binding.searchView = rootView.findViewById(R.id.searchView);
        return binding;
    }
}
