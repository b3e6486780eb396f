package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ads.view.seekbar.RangeSeekBar;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for an input layout with a text field and a range slider; getRoot always returns
 * rootLayout.
 */
public final class PromoSearchBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Field names here do not describe their views, so go by the declared types.
     */
    public final SushiTextView trippleShartContainer;
    /**
     * Holds the RangeSeekBar, not a dialog fragment.
     */
    public final RangeSeekBar tipDialogFragment;
    /**
     * Holds the EditText input field.
     */
    public final EditText spendingSeekbarSparkBar;
    public final SushiTextView trippleShartRootLayout;
    public final SushiTextView botCardItem;
    public final SushiTextView burstTypeContainer;
    public final SushiTextView trippleLau;
    public final SushiTextView durationLLayout;
    public final SushiTextView charCounter;
    public final SushiTextView errorText;

    /**
     * Nine of the eleven arguments are SushiTextViews, so a misordered call still compiles.
     */
    public PromoSearchBinding(ConstraintLayout rootLayout, SushiTextView trippleShartContainer, RangeSeekBar tipDialogFragment, EditText spendingSeekbarSparkBar, SushiTextView trippleShartRootLayout, SushiTextView botCardItem, SushiTextView burstTypeContainer, SushiTextView trippleLau, SushiTextView durationLLayout, SushiTextView charCounter, SushiTextView errorText) {
        super();
        this.rootLayout = rootLayout;
        this.trippleShartContainer = trippleShartContainer;
        this.tipDialogFragment = tipDialogFragment;
        this.spendingSeekbarSparkBar = spendingSeekbarSparkBar;
        this.trippleShartRootLayout = trippleShartRootLayout;
        this.botCardItem = botCardItem;
        this.burstTypeContainer = burstTypeContainer;
        this.trippleLau = trippleLau;
        this.durationLLayout = durationLLayout;
        this.charCounter = charCounter;
        this.errorText = errorText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The budget slider (the layout's only RangeSeekBar), under the name the budget rows use. */
    public final RangeSeekBar getCustomseekbar() {
        return tipDialogFragment;
    }

    /** The budget input (the layout's only EditText), under the name the budget rows use. */
    public final EditText getEtBarValue() {
        return spendingSeekbarSparkBar;
    }

    /** The error text, under the name the budget rows use. */
    public final SushiTextView getTvErrorView() {
        return errorText;
    }
}
