/*
 * Keeps eleven view references for a screen rooted in a CoordinatorLayout with an app bar, a list,
 * a Toolbar, a ProgressBar and a NoContentView. getRoot returns that coordinator. The constructor
 * takes its views in a different order from the field declarations, so callers must follow the
 * parameter list and not the field list.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final SushiTextView titleText;
    public final SushiButton actionButton;
    public final AppBarLayout headerSection;
    public final Group contentGroup;
    public final NoContentView emptyView;
    public final ProgressBar creditLimitSeparator;
    public final RecyclerView footerSection;
    public final Toolbar progressBar;

    /**
     * Every parameter has a different view type, so arguments in the wrong order fail to compile
     * instead of binding the wrong view. As the types require, progressBar receives the Toolbar
     * and creditLimitSeparator receives the ProgressBar.
     */
    public PromoDetailBinding(ImageView iconView, LinearLayout contentLayout, ProgressBar creditLimitSeparator, Toolbar progressBar, Group contentGroup, CoordinatorLayout rootLayout, RecyclerView footerSection, NoContentView emptyView, AppBarLayout headerSection, SushiButton actionButton, SushiTextView titleText) {
        super();
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerSection = headerSection;
        this.contentGroup = contentGroup;
        this.emptyView = emptyView;
        this.creditLimitSeparator = creditLimitSeparator;
        this.footerSection = footerSection;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
