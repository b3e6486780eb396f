package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for a landing screen rooted in a CoordinatorLayout; getRoot always returns it.
 */
public final class PromoLandingBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView titleIcon;
    public final SushiTextView titleText;
    public final SushiButton primaryButton;
    public final SushiButton secondaryButton;
    /**
     * Despite its name, this field holds the AppBarLayout.
     */
    public final AppBarLayout footerSection;
    public final NoContentView emptyStateView;
    public final ProgressBar progressBar;
    public final RecyclerView listRecyclerView;
    public final Toolbar toolbar;
    /**
     * Typed only as View, so callers cast it for anything beyond basic View methods.
     */
    public final View footerView;
    public final Group contentGroup;
    public final ImageView copyLink;
    public final SushiIconTextView actionText;
    public final SushiTextView infoText;
    public final SushiTextView supportText;

    /**
     * Seventeen positional arguments stored in declaration order; views of the same type (two
     * buttons, two images, three text views) can be swapped without a compile error.
     */
    public PromoLandingBinding(CoordinatorLayout rootLayout, ConstraintLayout contentLayout, ImageView titleIcon, SushiTextView titleText, SushiButton primaryButton, SushiButton secondaryButton, AppBarLayout footerSection, NoContentView emptyStateView, ProgressBar progressBar, RecyclerView listRecyclerView, Toolbar toolbar, View footerView, Group contentGroup, ImageView copyLink, SushiIconTextView actionText, SushiTextView infoText, SushiTextView supportText) {
        super();
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerSection = footerSection;
        this.emptyStateView = emptyStateView;
        this.progressBar = progressBar;
        this.listRecyclerView = listRecyclerView;
        this.toolbar = toolbar;
        this.footerView = footerView;
        this.contentGroup = contentGroup;
        this.copyLink = copyLink;
        this.actionText = actionText;
        this.infoText = infoText;
        this.supportText = supportText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
