package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.services.partner.R;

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

    /** The selected budget's display (tapped to type a value), under the name the budget rows use. */
    public final SushiTextView getBarDisplayValue() {
        return trippleShartContainer;
    }

    /** The slider's info label, under the name the budget rows use. */
    public final SushiTextView getTextLabel() {
        return trippleShartRootLayout;
    }

    /** The "reset to recommended" link, under the name the budget rows use. */
    public final SushiTextView getResetRecommended() {
        return botCardItem;
    }

    /** The slider's start value, under the name the budget rows use. */
    public final SushiTextView getTvSliderStart() {
        return burstTypeContainer;
    }

    /** The slider's end value, under the name the budget rows use. */
    public final SushiTextView getTvSliderEnd() {
        return trippleLau;
    }

    /** The start value's info (tooltip) view, under the name the budget rows use. */
    public final SushiTextView getTvSliderStartInfo() {
        return durationLLayout;
    }

    /** The end value's info (tooltip) view, under the name the budget rows use. */
    public final SushiTextView getTvSliderEndInfo() {
        return charCounter;
    }

    /** The budget slider, under the names the reset and input handlers use. */
    public final RangeSeekBar getSlider() {
        return tipDialogFragment;
    }

    public final RangeSeekBar getRangeSlider() {
        return tipDialogFragment;
    }

    /** Binds the budget slider row (layout view_budget_slider) by its view ids. */
    public static PromoSearchBinding bind(View rootView) {
        int id_;
        missingId: {
            id_ = R.id.barDisplayValue;
            SushiTextView barDisplayValue = ViewBindings.findChildViewById(rootView, id_);
            if (barDisplayValue == null) break missingId;
            id_ = R.id.customseekbar;
            RangeSeekBar customseekbar = ViewBindings.findChildViewById(rootView, id_);
            if (customseekbar == null) break missingId;
            id_ = R.id.etBarValue;
            EditText etBarValue = ViewBindings.findChildViewById(rootView, id_);
            if (etBarValue == null) break missingId;
            id_ = R.id.textLabel;
            SushiTextView textLabel = ViewBindings.findChildViewById(rootView, id_);
            if (textLabel == null) break missingId;
            id_ = R.id.resetRecommended;
            SushiTextView resetRecommended = ViewBindings.findChildViewById(rootView, id_);
            if (resetRecommended == null) break missingId;
            id_ = R.id.tvSliderStart;
            SushiTextView tvSliderStart = ViewBindings.findChildViewById(rootView, id_);
            if (tvSliderStart == null) break missingId;
            id_ = R.id.tvSliderEnd;
            SushiTextView tvSliderEnd = ViewBindings.findChildViewById(rootView, id_);
            if (tvSliderEnd == null) break missingId;
            id_ = R.id.tvSliderStartInfo;
            SushiTextView tvSliderStartInfo = ViewBindings.findChildViewById(rootView, id_);
            if (tvSliderStartInfo == null) break missingId;
            id_ = R.id.tvSliderEndInfo;
            SushiTextView tvSliderEndInfo = ViewBindings.findChildViewById(rootView, id_);
            if (tvSliderEndInfo == null) break missingId;
            id_ = R.id.tvErrorView;
            SushiTextView tvErrorView = ViewBindings.findChildViewById(rootView, id_);
            if (tvErrorView == null) break missingId;
            return new PromoSearchBinding((ConstraintLayout) rootView, barDisplayValue, customseekbar, etBarValue,
                    textLabel, resetRecommended, tvSliderStart, tvSliderEnd, tvSliderStartInfo, tvSliderEndInfo,
                    tvErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
