/*
 * Binds a layout rooted in a CoordinatorLayout. The constructor fills seventeen final references,
 * and a second set of mutable fields holds the same views under other names. bind checks sixteen
 * children in a fixed order and throws on the first absent one. It then calls the constructor and
 * copies views into the alias fields. Nine constructor fields take a view found under a different
 * id; for example, footerSection receives the view with id appBar. A binding built by calling the
 * constructor directly has every alias field null.
 */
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
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoLandingBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView titleIcon;
    public final SushiTextView titleText;
    public final SushiButton primaryButton;
    public final SushiButton secondaryButton;
    public final AppBarLayout footerSection;
    public final NoContentView emptyStateView;
    public final ProgressBar progressBar;
    public final RecyclerView listRecyclerView;
    public final Toolbar toolbar;
    public final View footerView;
    public final Group contentGroup;
    public final ImageView copyLink;
    public final SushiIconTextView actionText;
    public final SushiTextView infoText;
    public final SushiTextView supportText;

    /**
     * Parameter order matches field order. titleText, infoText and supportText share
     * SushiTextView, the two buttons share SushiButton, and titleIcon and copyLink share
     * ImageView, so swapping any of those compiles and binds the wrong view.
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

    // The offer preview screen's names for the views above (OfferPreviewV2Fragment and its state
    // collector read them); set by bind(View).
    public RecyclerView recyclerView;
    public AppBarLayout appBar;
    public NoContentView noContentView;
    /**
     * emptyView and noContentView end up as the same view, as do textTnc and tncTextView. These
     * fields are assigned separately, so replacing one without the other leaves them out of step.
     */
    public NoContentView emptyView;
    public ProgressBar loadingView;
    /**
     * bannerContainer is the same ConstraintLayout as contentLayout, and iconView the same
     * ImageView as titleIcon.
     */
    public ConstraintLayout bannerContainer;
    public ImageView iconView;
    public SushiTextView textTnc;
    public SushiTextView tncTextView;
    public Group footerGroup;
    public View footerBackground;
    public ImageView footerImage;
    public SushiTextView footerTitle;
    public SushiIconTextView footerIcon;

    /**
     * Binds the offer preview layout (fragment_offer_preview_v2): the collapsing banner with its icon
     * and title, the list, loader and empty state, the footer strip and the two buttons; a missing
     * view fails with its id.
     */
    public static PromoLandingBinding bind(View rootView) {
        int id_;
        missingId: {
            // Lookups run in this order and id_ is set before each one, so the first absent view
            // decides the message. For example, with both toolbar and footerTitle missing, only
            // toolbar is reported.
            id_ = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id_);
            if (contentLayout == null) break missingId;
            id_ = R.id.titleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id_);
            if (titleIcon == null) break missingId;
            id_ = R.id.titleText;
            SushiTextView titleText = ViewBindings.findChildViewById(rootView, id_);
            if (titleText == null) break missingId;
            id_ = R.id.primaryButton;
            SushiButton primaryButton = ViewBindings.findChildViewById(rootView, id_);
            if (primaryButton == null) break missingId;
            id_ = R.id.secondaryButton;
            SushiButton secondaryButton = ViewBindings.findChildViewById(rootView, id_);
            if (secondaryButton == null) break missingId;
            id_ = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id_);
            if (appBar == null) break missingId;
            id_ = R.id.noContentView;
            NoContentView noContentView = ViewBindings.findChildViewById(rootView, id_);
            if (noContentView == null) break missingId;
            id_ = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id_);
            if (progressBar == null) break missingId;
            id_ = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
            if (recyclerView == null) break missingId;
            id_ = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
            if (toolbar == null) break missingId;
            id_ = R.id.footerBackground;
            // Typed as View, so this check proves only that a child with the id exists, whatever
            // its class.
            View footerBackground = ViewBindings.findChildViewById(rootView, id_);
            if (footerBackground == null) break missingId;
            id_ = R.id.footerGroup;
            Group footerGroup = ViewBindings.findChildViewById(rootView, id_);
            if (footerGroup == null) break missingId;
            id_ = R.id.footerImage;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id_);
            if (footerImage == null) break missingId;
            id_ = R.id.footerIcon;
            SushiIconTextView footerIcon = ViewBindings.findChildViewById(rootView, id_);
            if (footerIcon == null) break missingId;
            id_ = R.id.textTnc;
            SushiTextView textTnc = ViewBindings.findChildViewById(rootView, id_);
            if (textTnc == null) break missingId;
            id_ = R.id.footerTitle;
            SushiTextView footerTitle = ViewBindings.findChildViewById(rootView, id_);
            if (footerTitle == null) break missingId;
            // The root cast throws ClassCastException unless the layout's root is a
            // CoordinatorLayout.
            PromoLandingBinding binding = new PromoLandingBinding((CoordinatorLayout) rootView, contentLayout,
                    titleIcon, titleText, primaryButton, secondaryButton, appBar, noContentView, progressBar,
                    recyclerView, toolbar, footerBackground, footerGroup, footerImage, footerIcon, textTnc,
                    footerTitle);
            // Alias fields are assigned only here, after construction. Each duplicates a reference
            // a final field already holds: recyclerView is listRecyclerView, appBar is
            // footerSection, loadingView is progressBar, footerTitle is supportText, and so on.
            binding.recyclerView = recyclerView;
            binding.appBar = appBar;
            binding.noContentView = noContentView;
            binding.emptyView = noContentView;
            binding.loadingView = progressBar;
            binding.bannerContainer = contentLayout;
            binding.iconView = titleIcon;
            binding.textTnc = textTnc;
            binding.tncTextView = textTnc;
            binding.footerGroup = footerGroup;
            binding.footerBackground = footerBackground;
            binding.footerImage = footerImage;
            binding.footerTitle = footerTitle;
            binding.footerIcon = footerIcon;
            return binding;
        }
        // getResourceName gives the id's full resource name, so the message identifies the view
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
