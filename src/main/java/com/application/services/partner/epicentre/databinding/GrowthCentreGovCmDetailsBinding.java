/*
 * Holds the views of a details screen: a toolbar, a list with pull-to-refresh, a frame, an
 * empty-state view and a set of optional extras. inflate builds the tree and calls bind. bind
 * fills the final fields through the seven-argument constructor and then assigns the mutable
 * fields one by one. Each lookup leaves null where the layout lacks the id, and getRoot returns
 * rootLayout.
 */
package com.application.services.partner.epicentre.databinding;

import android.widget.ProgressBar;

import android.widget.LinearLayout;

import com.application.services.partner.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class GrowthCentreGovCmDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NoContentView noContentView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    /**
     * bind passes 0, and getRoot returns rootLayout for every value.
     */
    public final int tag;

    public GrowthCentreGovCmDetailsBinding(final ConstraintLayout rootLayout, final NoContentView noContentView, final FrameLayout frameLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh, final Toolbar toolbar, final int tag) {
        super();
        this.tag = tag;
        this.rootLayout = rootLayout;
        this.noContentView = noContentView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    /**
     * Takes the views in another order from the seven-argument constructor and sets tag to 0.
     */
    public GrowthCentreGovCmDetailsBinding(final FrameLayout frameLayout, final Toolbar toolbar, final ConstraintLayout rootLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh, final NoContentView noContentView) {
        super();
        this.tag = 0;
        this.rootLayout = rootLayout;
        this.noContentView = noContentView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch(this.tag) {
            case 0: {
                return this.rootLayout;
            }
            case 1: {
                return this.rootLayout;
            }
            default: {
                return this.rootLayout;
            }
        }
    }

    /**
     * The fields from here down are not final. bind sets them after construction, so they can be
     * reassigned and are null until bind runs.
     */
    public ProgressBar pbLoader;

    public RecyclerView rvGrowthCentreGovCmDetails;

    public RecyclerView rv;

    /**
     * bind looks this up with R.id.swipeRefresh, so it refers to the same view as swipeRefresh.
     */
    public SwipeRefreshLayout viewSwipeRefresh;

    public LinearLayout searchContainer;

    public View searchInput;

    /** Inflates fragment_growth_centre_gov_cm_details (a ConstraintLayout root, as bind expects). */
    public static GrowthCentreGovCmDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets layout params from it.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_growth_centre_gov_cm_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static GrowthCentreGovCmDetailsBinding bind(View rootView) {
        // The root is cast to ConstraintLayout and throws ClassCastException otherwise; tag is set
        // to 0.
        GrowthCentreGovCmDetailsBinding binding = new GrowthCentreGovCmDetailsBinding((ConstraintLayout) rootView, (NoContentView) rootView.findViewById(R.id.noContentView), (FrameLayout) rootView.findViewById(R.id.frameLayout), (RecyclerView) rootView.findViewById(R.id.recyclerView), (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh), (Toolbar) rootView.findViewById(R.id.toolbar), 0);
        // Each lookup below may return null; a missing id is not an error here.
        binding.pbLoader = rootView.findViewById(R.id.pbLoader);
        binding.rvGrowthCentreGovCmDetails = rootView.findViewById(R.id.rvGrowthCentreGovCmDetails);
        binding.rv = rootView.findViewById(R.id.rv);
        binding.viewSwipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        binding.searchContainer = rootView.findViewById(R.id.searchContainer);
        binding.searchInput = rootView.findViewById(R.id.searchInput);
        return binding;
    }
}
