/*
 * View binding for a scratch-card list item. It only stores the views passed to its constructor as
 * public final fields and returns rootLayout as the root. Fields prefixed pick hold the card's
 * texts, overlay, scratch view and button. recyclerView and bottomCardView are held alongside
 * them.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public final class ScratchCardItemBinding implements ViewBinding {
    public final CardView bottomCardView;
    public final CardView cardView;
    public final ZIconFontTextView closeButton;
    public final ZIconFontTextView closeButtonTop;
    /**
     * A second ConstraintLayout distinct from rootLayout, so both must be passed separately.
     */
    public final ConstraintLayout contentLayout;
    public final ZLottieAnimationView lottieAnimationView;
    public final ZButton pickButton;
    public final BaseNitroOverlay pickNitroOverlay;
    public final FrameLayout pickOverlayContainer;
    public final ZRoundedImageView pickOverlayImage;
    public final ZTextView pickOverlayTitle;
    public final ZTextView pickOverlayTitle2;
    public final FrameLayout pickScratchCardSnippet;
    /**
     * Works with pickScratchCardSnippet and the pickOverlay views in the same grouping as the
     * scratchView fields of ScratchCardBaseBinding.
     */
    public final ZScratchViewV2 pickScratchView;
    public final ZTextView pickSubtitle;
    public final ZTextView pickSubtitle2;
    public final ZTextView pickSubtitle2Top;
    public final ZTextView pickSubtitleTop;
    public final ZTextView pickTitle;
    public final ZTextView pickTitleTop;
    public final View pickTvShimmer;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional and differ from field order: the first is the root, the fourth is
     * pickButton and the fifth is bottomCardView. The six trailing ZTextViews fill pickTitle,
     * pickSubtitle, pickSubtitle2, pickTitleTop, pickSubtitleTop and pickSubtitle2Top, an order
     * unlike ScratchCardBaseBinding's constructor. Swapped arguments still compile but bind the
     * wrong texts.
     */
    public ScratchCardItemBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, CardView cardView, ZButton zButton, CardView cardView2, ZIconFontTextView zIconFontTextView, ZIconFontTextView zIconFontTextView2, ConstraintLayout constraintLayout2, ZLottieAnimationView zLottieAnimationView, BaseNitroOverlay baseNitroOverlay, FrameLayout frameLayout, ZRoundedImageView zRoundedImageView, ZTextView zTextView, ZTextView zTextView2, FrameLayout frameLayout2, ZScratchViewV2 zScratchViewV2, ZTextView zTextView3, ZTextView zTextView4, ZTextView zTextView5, ZTextView zTextView6, ZTextView zTextView7, ZTextView zTextView8, View view) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.pickButton = zButton;
        this.bottomCardView = cardView2;
        this.closeButton = zIconFontTextView;
        this.closeButtonTop = zIconFontTextView2;
        this.contentLayout = constraintLayout2;
        this.lottieAnimationView = zLottieAnimationView;
        this.pickNitroOverlay = baseNitroOverlay;
        this.pickOverlayContainer = frameLayout;
        this.pickOverlayImage = zRoundedImageView;
        this.pickOverlayTitle = zTextView;
        this.pickOverlayTitle2 = zTextView2;
        this.pickScratchCardSnippet = frameLayout2;
        this.pickScratchView = zScratchViewV2;
        this.pickTitle = zTextView3;
        this.pickSubtitle = zTextView4;
        this.pickSubtitle2 = zTextView5;
        this.pickTitleTop = zTextView6;
        this.pickSubtitleTop = zTextView7;
        this.pickSubtitle2Top = zTextView8;
        this.pickTvShimmer = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
