/*
 * Collects the views of an activity layout: toolbar, pager, bottom navigation, three texts,
 * loader, empty-state view and an included button layout. inflate creates the tree with no parent
 * and passes it to bind. bind finds each view by id, wraps the included part in a ButtonBinding
 * and casts each result to its field's class.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiBottomNavigationView;

public final class EpicentreActivityBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final SushiTextView footerText;
    /**
     * Nested binding for the layout found under R.id.includedBinding, holding that layout and its
     * R.id.actionButton.
     */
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
     * Root comes first and the included binding second. The other parameters follow an order
     * unlike the field declarations, so match positions with care.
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
        return this.rootLayout;
    }

    public static EpicentreActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root and attaches
        // nothing, so the caller must place the root itself.
        return bind(inflater.inflate(R.layout.epicentre_activity, null, false));
    }

    /** Looks each view up by the id named like its field; includedBinding wraps the bottom button's layout. */
    public static EpicentreActivityBinding bind(View rootView) {
        // The included layout must exist. If R.id.includedBinding is absent, included is null and
        // the findViewById call on it throws NullPointerException.
        ConstraintLayout included = rootView.findViewById(R.id.includedBinding);
        // The root itself is cast to ConstraintLayout, so a root of another class throws
        // ClassCastException; the other lookups give null when absent.
        return new EpicentreActivityBinding((ConstraintLayout) rootView,
                new ButtonBinding(included, (SushiButton) included.findViewById(R.id.actionButton)),
                (SushiBottomNavigationView) rootView.findViewById(R.id.bottomNavigation),
                (NoContentView) rootView.findViewById(R.id.noContentView),
                (ProgressBar) rootView.findViewById(R.id.progressBar),
                (SushiTextView) rootView.findViewById(R.id.titleText),
                (Toolbar) rootView.findViewById(R.id.toolbar),
                (ConstraintLayout) rootView.findViewById(R.id.container),
                (SushiTextView) rootView.findViewById(R.id.subtitleText),
                (SushiTextView) rootView.findViewById(R.id.footerText),
                (ViewPager2) rootView.findViewById(R.id.pager));
    }
}
