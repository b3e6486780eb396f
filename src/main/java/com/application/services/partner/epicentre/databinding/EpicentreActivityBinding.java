package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

/**
 * Binding for the activity layout; includedBinding wraps a nested layout that has its own root.
 */
public final class EpicentreActivityBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final SushiTextView footerText;
    public final ButtonBinding includedBinding;
    public final SushiBottomNavigationView bottomNavigation;
    public final SushiTextView subtitleText;
    public final NoContentView noContentView;
    public final ProgressBar progressBar;
    public final SushiTextView titleText;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 pager;

    /**
     * The parameter order differs from the field order. rootLayout and container share a type, as
     * do titleText, subtitleText and footerText, so swapped arguments still compile but bind the
     * wrong views.
     */
    public EpicentreActivityBinding(final ConstraintLayout rootLayout, final ButtonBinding includedBinding, final SushiBottomNavigationView bottomNavigation, final NoContentView noContentView, final ProgressBar progressBar, final SushiTextView titleText, final Toolbar toolbar, final ConstraintLayout container, final SushiTextView subtitleText, final SushiTextView footerText, final ViewPager2 pager) {
        super();
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.bottomNavigation = bottomNavigation;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.container = container;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.pager = pager;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns rootLayout, not container.
        return this.rootLayout;
    }
}
