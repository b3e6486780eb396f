/*
 * Holds ten view references for a layout with a ConstraintLayout root, a nested
 * MultiLayoutBinding, several texts, a LinearLayout, a list and a Space. getRoot returns the root.
 * Nothing here looks views up, so the caller passes views already found.
 */
package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PromoSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MultiLayoutBinding headerSection;
    public final SushiTextView primaryText;
    public final SushiTextView secondaryText;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final Space progressView;
    public final SushiTextView labelText;
    public final SushiTextView borderView;
    public final SushiTextView footerText;

    /**
     * Arguments pair with the same-named fields. primaryText and secondaryText share
     * SushiTextView, as do the last three, so their order alone decides which field receives which
     * view.
     */
    public PromoSummaryBinding(ConstraintLayout rootLayout, MultiLayoutBinding headerSection, SushiTextView primaryText, SushiTextView secondaryText, ConstraintLayout helperSection, LinearLayout contentLayout, RecyclerView recyclerView, Space progressView, SushiTextView labelText, SushiTextView borderView, SushiTextView footerText) {
        super();
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.labelText = labelText;
        this.borderView = borderView;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
