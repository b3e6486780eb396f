package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * Views of activity_scratch_card_detailed_v2, the layout of DetailedScratchCardActivityV2; each
 * field is looked up once by its id when the binding is made. The swipe hint icon is the only
 * optional view.
 */
public final class ActivityScratchCardDetailedV2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final View animationOverlay;

    public final CardView bottomCardView;

    public final FrameLayout bottomSheetContainer;

    public final ZRoundedImageView cardBgImage;

    public final CardView cardView;

    public final ConstraintLayout clSwipeTutorial;

    public final ZIconFontTextView closeButtonTop;

    public final View dimOverlay;

    public final FrameLayout frameContainer;

    @Nullable
    public final ImageView ivSwipeIcon;

    public final ZLottieAnimationView lottieAnimationView;

    public final BaseNitroOverlay nitroOverlay;

    public final FrameLayout overlayContainer;

    public final ZRoundedImageView overlayImage;

    public final ZTextView overlayTitle;

    public final ZTextView overlayTitle2;

    public final RecyclerView recyclerView;

    public final BaseNitroOverlay scratchCardOverlay;

    public final ZScratchViewV2 scratchView;

    public final LinearLayout snippetContainer;

    public final ZTextView title;

    public final View tvShimmer;

    /** The overlay shimmer view (tv_shimmer), under the name the card's listeners use. */
    public final View shimmerView;

    public final ZButton bottomCardButton;

    public final ZTextView bottomSheetTitle;

    public final ZButton button;

    public final ZIconFontTextView closeIcon;

    public final ZIconFontTextView infoIcon;

    public final FrameLayout scratchCardFrame;

    public final ZTextView subtitle;

    public final ZTextView subtitle2;

    public final ZTextView titleTop;

    public final ZTextView subtitle2Top;

    /** The page container (the root), whose background fades out when the card is dismissed. */
    public final FrameLayout container;

    private ActivityScratchCardDetailedV2Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.animationOverlay = rootView.findViewById(R.id.animation_overlay);
        this.bottomCardView = rootView.findViewById(R.id.bottom_card_view);
        this.bottomSheetContainer = rootView.findViewById(R.id.bottom_sheet_container);
        this.cardBgImage = rootView.findViewById(R.id.cardBgImage);
        this.cardView = rootView.findViewById(R.id.cardView);
        this.clSwipeTutorial = rootView.findViewById(R.id.cl_swipe_tutorial);
        this.closeButtonTop = rootView.findViewById(R.id.closeButtonTop);
        this.dimOverlay = rootView.findViewById(R.id.dim_overlay);
        this.frameContainer = rootView.findViewById(R.id.frame_container);
        this.ivSwipeIcon = rootView.findViewById(R.id.iv_swipe_icon);
        this.lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
        this.nitroOverlay = rootView.findViewById(R.id.nitroOverlay);
        this.overlayContainer = rootView.findViewById(R.id.overlay_container);
        this.overlayImage = rootView.findViewById(R.id.overlayImage);
        this.overlayTitle = rootView.findViewById(R.id.overlayTitle);
        this.overlayTitle2 = rootView.findViewById(R.id.overlayTitle2);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.scratchCardOverlay = rootView.findViewById(R.id.scratch_card_overlay);
        this.scratchView = rootView.findViewById(R.id.scratchview);
        this.snippetContainer = rootView.findViewById(R.id.snippet_container);
        this.title = rootView.findViewById(R.id.title);
        this.tvShimmer = rootView.findViewById(R.id.tv_shimmer);
        this.shimmerView = this.tvShimmer;
        this.bottomCardButton = rootView.findViewById(R.id.bottom_card_button);
        this.bottomSheetTitle = rootView.findViewById(R.id.bottomsheet_title);
        this.button = rootView.findViewById(R.id.button);
        this.closeIcon = rootView.findViewById(R.id.close_icon);
        this.infoIcon = rootView.findViewById(R.id.info_icon);
        this.scratchCardFrame = rootView.findViewById(R.id.scratch_card_frame);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.subtitle2 = rootView.findViewById(R.id.subtitle2);
        this.titleTop = rootView.findViewById(R.id.titleTop);
        this.subtitle2Top = rootView.findViewById(R.id.subtitle2Top);
        this.container = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScratchCardDetailedV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScratchCardDetailedV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scratch_card_detailed_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScratchCardDetailedV2Binding bind(@NonNull View rootView) {
        return new ActivityScratchCardDetailedV2Binding((FrameLayout) rootView);
    }
}
