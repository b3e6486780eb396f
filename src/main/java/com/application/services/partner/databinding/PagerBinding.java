/*
 * Wraps two layouts in one class: variant 0 (ConstraintLayout root with a ViewPager2, built
 * through its constructor) and variant 1 (FrameLayout root with a container frame, built by bind).
 * Both fill the same pagerView, emptyView and progressBar fields; getRoot casts the root by
 * layoutVariant, and getViewPager casts pagerView, which holds a ViewPager2 only in variant 0.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {

    // Selects which layout this binding was created for
    public final int layoutVariant;

    public final ViewGroup rootView;

    /**
     * ViewGroup so it can take the ViewPager2 of variant 0 or the FrameLayout container of variant
     * 1.
     */
    public final ViewGroup pagerView;

    public final NoContentView emptyView;

    public final ProgressBar progressBar;

    public PagerBinding(ConstraintLayout rootView, NoContentView emptyView,
            ProgressBar progressBar, ViewPager2 pagerView) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.pagerView = pagerView;
    }

    public PagerBinding(FrameLayout rootView, FrameLayout frameContainerView,
            NoContentView ncvEmptyContainerView, ProgressBar progressBarContainerView) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.pagerView = frameContainerView;
        this.emptyView = ncvEmptyContainerView;
        this.progressBar = progressBarContainerView;
    }

    @Override
    public final View getRoot() {
        final ViewGroup rootView;
        switch (this.layoutVariant) {
        case 0:
            rootView = this.rootView;
            return (ConstraintLayout) rootView;
        default:
            rootView = this.rootView;
            return (FrameLayout) rootView;
        }
    }

    // The campaigns screen reads the pager of its layout (variant 0) as viewPager.
    public ViewPager2 getViewPager() {
        // The cast holds only for variant 0; in variant 1 pagerView is a FrameLayout.
        return (ViewPager2) pagerView;
    }
    /**
     * Builds variant 1 from fragment_hp_landing: the container the terms screen goes into, its
     * no-content view and its loader.
     */
    public static PagerBinding bind(View rootView) {
        // The nested checks stop at the first null and leave id on that view; e.g. with container
        // and no-content view present but no loader, id is hpLandingProgressBar and the exception
        // names it.
        int id = R.id.hpContainer;
        FrameLayout container = (FrameLayout) l0.N(id, rootView);
        if (container != null) {
            id = R.id.hpLandingNCV;
            NoContentView noContentView = (NoContentView) l0.N(id, rootView);
            if (noContentView != null) {
                id = R.id.hpLandingProgressBar;
                ProgressBar progressBar = (ProgressBar) l0.N(id, rootView);
                if (progressBar != null) {
                    // All three present: builds variant 1 and casts the root to FrameLayout.
                    return new PagerBinding((FrameLayout) rootView, container, noContentView, progressBar);
                }
            }
        }
        // Reached after any failed lookup; the message carries the full resource name of the
        // recorded id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The elsavo landing screen (variant 1) reads its no-content view as hpLandingNCV and its
    // loader as pbLoader.
    public NoContentView getHpLandingNCV() {
        return emptyView;
    }

    public ProgressBar getPbLoader() {
        return progressBar;
    }
}
