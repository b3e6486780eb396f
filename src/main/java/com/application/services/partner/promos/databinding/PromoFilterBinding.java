/*
 * Serves two layouts through one class. The constructor fills twenty-three final references for a
 * filter card. bind creates an instance with only the card root set, then fills a second group of
 * mutable fields by id from a rate card layout. getRoot returns the MaterialCardView on both
 * routes. A constructor-made binding leaves the rate card fields null, and a bind-made one leaves
 * the filter fields null, so code reading a field must know which route produced the object.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoFilterBinding implements ViewBinding {
    public final MaterialCardView rootLayout;
    public final SushiButton primaryButton;
    public final SushiButton secondaryButton;
    public final LinearLayout headerSection;
    public final RecyclerView detailListView;
    public final LinearLayout footerSection;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView labelText;
    public final SushiTextView hintText;
    public final LinearLayout summaryLayout;
    public final LinearLayout appliedSection;
    public final LinearLayout filterHeader;
    public final LinearLayout filterSubHeader;
    public final LinearLayout filterFooter;
    public final SushiTextView appliedText;
    public final SushiTextView categoryText;
    public final SushiTextView preferenceText;
    public final SushiTextView noneText;
    public final SushiTextView footerText;
    public final SushiTextView infoText;
    public final SushiTextView helperText;
    public final SushiTextView errorText;

    /**
     * Parameters follow field order exactly. Several neighbours share a type, such as the five
     * LinearLayouts from summaryLayout to filterFooter and the eight SushiTextViews from
     * appliedText to errorText. A swapped argument there compiles and binds the wrong view.
     */
    public PromoFilterBinding(MaterialCardView rootLayout, SushiButton primaryButton, SushiButton secondaryButton, LinearLayout headerSection, RecyclerView detailListView, LinearLayout footerSection, SushiTextView titleText, SushiTextView subtitleText, SushiTextView labelText, SushiTextView hintText, LinearLayout summaryLayout, LinearLayout appliedSection, LinearLayout filterHeader, LinearLayout filterSubHeader, LinearLayout filterFooter, SushiTextView appliedText, SushiTextView categoryText, SushiTextView preferenceText, SushiTextView noneText, SushiTextView footerText, SushiTextView infoText, SushiTextView helperText, SushiTextView errorText) {
        super();
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerSection = headerSection;
        this.detailListView = detailListView;
        this.footerSection = footerSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.summaryLayout = summaryLayout;
        this.appliedSection = appliedSection;
        this.filterHeader = filterHeader;
        this.filterSubHeader = filterSubHeader;
        this.filterFooter = filterFooter;
        this.appliedText = appliedText;
        this.categoryText = categoryText;
        this.preferenceText = preferenceText;
        this.noneText = noneText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    /**
     * Returns the card on both routes, because bind passes rootView as the constructor's first
     * argument.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** Views of the offer rate card (layout_offer_ratecard), set by {@link #bind(View)}. */
    public LinearLayout header;
    /**
     * These fields are not final because bind assigns them only after the constructor has run, and
     * any caller may overwrite them later.
     */
    public SushiTextView offerTypeTag;
    public SushiTextView headerTitle;
    public SushiTextView headerSubtitle;
    public SushiTextView offerStatusTag;
    public LinearLayout performance;
    public LinearLayout performanceCard1;
    public LinearLayout performanceCard2;
    public LinearLayout performanceCard3;
    public LinearLayout performanceCard4;
    public SushiTextView performanceTitle1;
    public SushiTextView performanceTitle2;
    public SushiTextView performanceTitle3;
    public SushiTextView performanceTitle4;
    public SushiTextView performanceSubtitle1;
    public SushiTextView performanceSubtitle2;
    public SushiTextView performanceSubtitle3;
    public SushiTextView performanceSubtitle4;
    public RecyclerView detailsRv;
    public LinearLayout detailsButtonsContainer;
    public SushiButton detailsButton1;
    public SushiButton detailsButton2;

    /**
     * Binds the rate card layout, whose root is the card. That layout holds none of the filter rows,
     * so the filter fields stay null.
     */
    public static PromoFilterBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a MaterialCardView, before any
        // child is looked up.
        PromoFilterBinding binding = new PromoFilterBinding((MaterialCardView) rootView, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // Unlike the other bind methods in this package, these lookups have no null check.
        // findChildViewById returns null when no child carries the id, and that null is stored as
        // is. A missing view therefore surfaces later, as a NullPointerException where the field
        // is used, not here.
        binding.header = ViewBindings.findChildViewById(rootView, R.id.header);
        binding.offerTypeTag = ViewBindings.findChildViewById(rootView, R.id.offerTypeTag);
        binding.headerTitle = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
        binding.headerSubtitle = ViewBindings.findChildViewById(rootView, R.id.headerSubtitle);
        binding.offerStatusTag = ViewBindings.findChildViewById(rootView, R.id.offerStatusTag);
        binding.performance = ViewBindings.findChildViewById(rootView, R.id.performance);
        binding.performanceCard1 = ViewBindings.findChildViewById(rootView, R.id.performanceCard1);
        binding.performanceCard2 = ViewBindings.findChildViewById(rootView, R.id.performanceCard2);
        binding.performanceCard3 = ViewBindings.findChildViewById(rootView, R.id.performanceCard3);
        binding.performanceCard4 = ViewBindings.findChildViewById(rootView, R.id.performanceCard4);
        binding.performanceTitle1 = ViewBindings.findChildViewById(rootView, R.id.performanceTitle1);
        binding.performanceTitle2 = ViewBindings.findChildViewById(rootView, R.id.performanceTitle2);
        binding.performanceTitle3 = ViewBindings.findChildViewById(rootView, R.id.performanceTitle3);
        binding.performanceTitle4 = ViewBindings.findChildViewById(rootView, R.id.performanceTitle4);
        binding.performanceSubtitle1 = ViewBindings.findChildViewById(rootView, R.id.performanceSubtitle1);
        binding.performanceSubtitle2 = ViewBindings.findChildViewById(rootView, R.id.performanceSubtitle2);
        binding.performanceSubtitle3 = ViewBindings.findChildViewById(rootView, R.id.performanceSubtitle3);
        binding.performanceSubtitle4 = ViewBindings.findChildViewById(rootView, R.id.performanceSubtitle4);
        // The generic result is cast to each field's type on assignment, so a view of another
        // class under one of these ids throws ClassCastException.
        binding.detailsRv = ViewBindings.findChildViewById(rootView, R.id.detailsRv);
        binding.detailsButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.detailsButtonsContainer);
        binding.detailsButton1 = ViewBindings.findChildViewById(rootView, R.id.detailsButton1);
        binding.detailsButton2 = ViewBindings.findChildViewById(rootView, R.id.detailsButton2);
        // All twenty-two lookups are independent, so their order does not matter and a missing id
        // does not stop the rest from being filled.
        return binding;
    }
}
