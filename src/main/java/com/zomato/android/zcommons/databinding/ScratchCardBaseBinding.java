/*
 * Abstract data-binding base that holds the views of a scratch card layout as public final fields.
 * Concrete bindings look the views up and pass them to the single constructor. The constructor
 * gives ViewDataBinding a local field count of zero, so no observable fields are tracked and every
 * field stays fixed for the binding's lifetime.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

public abstract class ScratchCardBaseBinding extends ViewDataBinding {
    /**
     * The bottomCard fields and bottomsheetTitle belong to the lower card with its list and
     * button. Fields ending in Top are a separate set of title, subtitle and close views from the
     * plain ones.
     */
    public final ZButton bottomCardButton;
    public final FrameLayout bottomCardButtonContainer;
    public final RecyclerView bottomCardRv;
    public final CardView bottomCardView;
    public final ZTextView bottomsheetTitle;
    public final ZButton button;
    public final ZRoundedImageView cardBgImage;
    public final CardView cardView;
    public final ZIconFontTextView closeButton;
    public final ZIconFontTextView closeButtonTop;
    public final ConstraintLayout rootLayout;
    public final ZLottieAnimationView lottieAnimationView;
    public final BaseNitroOverlay nitroOverlay;
    public final FrameLayout overlayContainer;
    public final ZRoundedImageView overlayImage;
    public final ZTextView overlayTitle;
    public final ZTextView overlayTitle2;
    public final FrameLayout scratchCardSnippet;
    public final ZScratchViewV2 scratchView;
    public final ZTextView subtitle;
    public final ZTextView subtitle2;
    public final ZTextView subtitle2Top;
    public final ZTextView subtitleTop;
    public final ZTextView title;
    public final ZTextView titleTop;
    /**
     * tvShimmer is typed as a plain View, so any view type in the layout can fill this slot.
     */
    public final View tvShimmer;

    /**
     * Arguments are positional and do not follow field order. After the overlay and scratch group
     * come subtitle, subtitle2, subtitle2Top, subtitleTop, title and titleTop. A subclass that
     * swaps two ZTextView arguments still compiles but binds the wrong texts.
     */
    public ScratchCardBaseBinding(Object obj, View view, ZButton zButton, FrameLayout frameLayout, RecyclerView recyclerView, CardView cardView, ZTextView zTextView, ZButton zButton2, ZRoundedImageView zRoundedImageView, CardView cardView2, ZIconFontTextView zIconFontTextView, ZIconFontTextView zIconFontTextView2, ConstraintLayout constraintLayout, ZLottieAnimationView zLottieAnimationView, BaseNitroOverlay baseNitroOverlay, FrameLayout frameLayout2, ZRoundedImageView zRoundedImageView2, ZTextView zTextView2, ZTextView zTextView3, FrameLayout frameLayout3, ZScratchViewV2 zScratchViewV2, ZTextView zTextView4, ZTextView zTextView5, ZTextView zTextView6, ZTextView zTextView7, ZTextView zTextView8, ZTextView zTextView9, View view2) {
        super(obj, view, 0);
        this.bottomCardButton = zButton;
        this.bottomCardButtonContainer = frameLayout;
        this.bottomCardRv = recyclerView;
        this.bottomCardView = cardView;
        this.bottomsheetTitle = zTextView;
        this.button = zButton2;
        this.cardBgImage = zRoundedImageView;
        this.cardView = cardView2;
        this.closeButton = zIconFontTextView;
        this.closeButtonTop = zIconFontTextView2;
        // rootLayout is the thirteenth argument; the bottom-sheet subclass fills it from slot 0 of
        // its bound-view array.
        this.rootLayout = constraintLayout;
        this.lottieAnimationView = zLottieAnimationView;
        this.nitroOverlay = baseNitroOverlay;
        this.overlayContainer = frameLayout2;
        this.overlayImage = zRoundedImageView2;
        this.overlayTitle = zTextView2;
        this.overlayTitle2 = zTextView3;
        this.scratchCardSnippet = frameLayout3;
        this.scratchView = zScratchViewV2;
        this.subtitle = zTextView4;
        this.subtitle2 = zTextView5;
        this.subtitle2Top = zTextView6;
        this.subtitleTop = zTextView7;
        this.title = zTextView8;
        this.titleTop = zTextView9;
        this.tvShimmer = view2;
    }
}
