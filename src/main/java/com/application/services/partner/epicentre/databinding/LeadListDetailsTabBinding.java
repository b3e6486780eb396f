package com.application.services.partner.epicentre.databinding;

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
    public final ViewGroup container;

    /**
     * separatorView and overlayView are both plain View and sit next to each other, so swapping
     * them compiles silently. container is a ViewGroup separate from rootLayout.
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
        // Returns rootLayout, not container or frameLayout.
        return this.rootLayout;
    }
}
