/*
 * Binds the views of layout_leadlist_fragment, taken from this module's R class, and returns a
 * binding only when every required view is present. inflate checks each id in a fixed order and
 * throws NullPointerException naming the first missing one. On success it keeps nine views, the
 * root included, while three of the checked views are tested but not stored.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.partner.zmfeatureepicentre.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class LeadListBinding implements ViewBinding {
    public final SushiButton actionButton;
    public final Group bottomButtonGroup;
    public final ZButton fabButton;
    /**
     * Filled from R.id.ncv.
     */
    public final NoContentView noContentView;
    public final ConstraintLayout rootLayout;
    /**
     * Filled from R.id.pbLoader, cast as a FrameLayout.
     */
    public final FrameLayout loaderFrame;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    public LeadListBinding(final ConstraintLayout rootLayout, final SushiButton actionButton, final Group bottomButtonGroup, final ZButton fabButton, final NoContentView noContentView, final FrameLayout loaderFrame, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh, final Toolbar toolbar) {
        super();
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.bottomButtonGroup = bottomButtonGroup;
        this.fabButton = fabButton;
        this.noContentView = noContentView;
        this.loaderFrame = loaderFrame;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }

    public static LeadListBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // The root is never added to parent, so the caller must attach it.
        final View rootView = inflater.inflate(R.layout.layout_leadlist_fragment, parent, false);
        // id always holds the id being checked, so when a check fails the exception can name that
        // view.
        int id = R.id.actionBtn;
        // Each result is cast to its expected class before the null test, so a view of another
        // class throws ClassCastException instead of the missing-view message.
        final SushiButton actionButton = (SushiButton) l0.N(R.id.actionBtn, rootView);
        if(actionButton != null) {
            id = R.id.bottomBtnGrp;
            final Group bottomButtonGroup = (Group) l0.N(R.id.bottomBtnGrp, rootView);
            if(bottomButtonGroup != null) {
                id = R.id.bottomLine;
                // The separator is required but only tested for presence; it is not kept.
                if(((LineSeparator) l0.N(R.id.bottomLine, rootView)) != null) {
                    id = R.id.fabButton;
                    final ZButton fabButton = (ZButton) l0.N(R.id.fabButton, rootView);
                    if(fabButton != null) {
                        id = R.id.ncv;
                        final NoContentView noContentView = (NoContentView) l0.N(R.id.ncv, rootView);
                        if(noContentView != null) {
                            id = R.id.pbLoader;
                            final FrameLayout loaderFrame = (FrameLayout) l0.N(R.id.pbLoader, rootView);
                            if(loaderFrame != null) {
                                id = R.id.progress_bar;
                                // progress_bar is likewise checked for presence only, while
                                // loaderFrame comes from R.id.pbLoader.
                                if(((ProgressBar) l0.N(R.id.progress_bar, rootView)) != null) {
                                    id = R.id.rvLeadListTabDetails;
                                    final RecyclerView recyclerView = (RecyclerView) l0.N(R.id.rvLeadListTabDetails, rootView);
                                    if(recyclerView != null) {
                                        id = R.id.swipe_refresh;
                                        final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) l0.N(R.id.swipe_refresh, rootView);
                                        if(swipeRefresh != null) {
                                            id = R.id.toolbar;
                                            final Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
                                            if(toolbar != null) {
                                                id = R.id.topSeparator;
                                                // topSeparator is the last required id; reaching the
                                                // return means all eleven checks passed.
                                                if(l0.N(R.id.topSeparator, rootView) != null) {
                                                    // The root is cast to ConstraintLayout, which throws
                                                    // ClassCastException for a root of another class.
                                                    return new LeadListBinding(((ConstraintLayout) rootView), actionButton, bottomButtonGroup, fabButton, noContentView, loaderFrame, recyclerView, swipeRefresh, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on the first null result. For example, if actionBtn is found but bottomBtnGrp is
        // not, id is R.id.bottomBtnGrp and the message ends with that id's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
