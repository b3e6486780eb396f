package com.application.services.partner.promos.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for an item layout that nests another binding for its header section.
 */
public final class PromoItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * This is a nested binding object, not a View; reach its views through the binding's own
     * fields.
     */
    public final AdsDetailsInfoBinding headerSection;
    public final LottieAnimationView animationView;
    public final SushiTextView titleText;
    public final SushiTextView subtitleText;
    public final SushiTextView captionText;

    public PromoItemBinding(ConstraintLayout rootLayout, AdsDetailsInfoBinding headerSection, LottieAnimationView animationView, SushiTextView titleText, SushiTextView subtitleText, SushiTextView captionText) {
        super();
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
