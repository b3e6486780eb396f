package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding rooted in a MaterialCardView that holds filter rows; getRoot always returns that card.
 */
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
     * Twenty-three positional arguments, many of the same type. Several are LinearLayouts and most
     * are SushiTextViews, so a misordered call still compiles, and the result is only visible as
     * wrong views at runtime.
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

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
