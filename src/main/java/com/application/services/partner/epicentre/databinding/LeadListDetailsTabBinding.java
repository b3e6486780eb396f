/*
 * Holds references to the views of one screen layout: eight final views set through the
 * constructor and fifteen mutable ones filled afterwards by bind. bind casts the root to
 * ConstraintLayout and looks every other view up by id, so any view the layout lacks is null.
 * getRoot returns the root.
 */
package com.application.services.partner.epicentre.databinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import com.application.services.partner.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;

public final class LeadListDetailsTabBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View separatorView;
    public final NoContentView noContentView;
    public final ProgressBar progressBar;
    public final View overlayView;
    public final FrameLayout frameLayout;
    public final Toolbar toolbar;
    /**
     * Typed as ViewGroup, so R.id.container is accepted whatever its layout class, with no
     * narrower cast.
     */
    public final ViewGroup container;

    /**
     * Parameters follow the field order, then a trailing int that bind passes as 0.
     */
    public LeadListDetailsTabBinding(final ConstraintLayout rootLayout, final View separatorView, final NoContentView noContentView, final ProgressBar progressBar, final View overlayView, final FrameLayout frameLayout, final Toolbar toolbar, final ViewGroup container, final int tag) {
        super();
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Fields from here on are not final. bind assigns them after the constructor, and they stay
     * null for a binding built only through the constructor.
     */
    public SushiButton bottomButton;

    public RecyclerView recyclerView;

    /**
     * Comes from R.id.swipeRefreshLayout, a different id from the one swipeRefresh uses, so the
     * two can hold different views or both be null.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayout searchContainer;

    public TabLayout tabLayout;

    /**
     * viewPager, pager and layoutViewPager come from three distinct ids; any of them may be null,
     * depending on the layout.
     */
    public ViewPager2 viewPager;

    public ViewPager2 pager;

    public View searchView;

    /**
     * Found by R.id.ncv, separate from noContentView's R.id.noContentView.
     */
    public NoContentView ncv;

    public SwipeRefreshLayout swipeRefresh;

    public FrameLayout filterLayout;

    public SushiButton addButton;

    public ProgressBar progressView;

    public ViewPager2 layoutViewPager;

    public TabLayout tabLayoutGrp;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static LeadListDetailsTabBinding bind(View rootView) {
        // The root cast throws ClassCastException unless rootView is a ConstraintLayout;
        // findViewById returns null for each absent id.
        LeadListDetailsTabBinding binding = new LeadListDetailsTabBinding((ConstraintLayout) rootView, (View) rootView.findViewById(R.id.separatorView), (NoContentView) rootView.findViewById(R.id.noContentView), (ProgressBar) rootView.findViewById(R.id.progressBar), (View) rootView.findViewById(R.id.overlayView), (FrameLayout) rootView.findViewById(R.id.frameLayout), (Toolbar) rootView.findViewById(R.id.toolbar), (ViewGroup) rootView.findViewById(R.id.container), 0);
        // The assignments below need no order among themselves, as each lookup is independent.
        binding.bottomButton = rootView.findViewById(R.id.bottomButton);
        binding.recyclerView = rootView.findViewById(R.id.recyclerView);
        binding.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        binding.searchContainer = rootView.findViewById(R.id.searchContainer);
        binding.tabLayout = rootView.findViewById(R.id.tabLayout);
        binding.viewPager = rootView.findViewById(R.id.viewPager);
        binding.pager = rootView.findViewById(R.id.pager);
        binding.searchView = rootView.findViewById(R.id.searchView);
        binding.ncv = rootView.findViewById(R.id.ncv);
        binding.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        binding.filterLayout = rootView.findViewById(R.id.filterLayout);
        binding.addButton = rootView.findViewById(R.id.addButton);
        binding.progressView = rootView.findViewById(R.id.progressView);
        binding.layoutViewPager = rootView.findViewById(R.id.layoutViewPager);
        binding.tabLayoutGrp = rootView.findViewById(R.id.tabLayoutGrp);
        return binding;
    }
}
