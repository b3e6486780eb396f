package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

/**
 * Views of activity_scratch_card_detailed, the layout of DetailedScratchCardActivity; each field is
 * looked up once by its id when the binding is made.
 */
public final class ActivityScratchCardDetailedBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final CardView bottomCardView;

    public final ZButton button;

    public final CardView cardView;

    public final ZIconFontTextView closeButton;

    public final ZIconFontTextView closeButtonTop;

    public final ZIconFontTextView infoIcon;

    public final BaseNitroOverlay<NitroOverlayData> nitroOverlay;

    public final ZTextView overlayTitle;

    public final RecyclerView recyclerView;

    public final FrameLayout scratchCardContainer;

    public final ZScratchViewV2 scratchView;

    public final View shimmerView;

    public final ZTextView subtitle;

    public final ZTextView subtitle2;

    public final ZTextView subtitle2Top;

    public final ZTextView subtitleTop;

    public final ZTextView title;

    public final ZTextView titleTop;

    private ActivityScratchCardDetailedBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.bottomCardView = rootView.findViewById(R.id.bottom_card_view);
        this.button = rootView.findViewById(R.id.button);
        this.cardView = rootView.findViewById(R.id.cardView);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.closeButtonTop = rootView.findViewById(R.id.closeButtonTop);
        this.infoIcon = rootView.findViewById(R.id.info_icon);
        this.nitroOverlay = rootView.findViewById(R.id.nitroOverlay);
        this.overlayTitle = rootView.findViewById(R.id.overlayTitle);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.scratchCardContainer = rootView.findViewById(R.id.scratch_card_container);
        this.scratchView = rootView.findViewById(R.id.scratchview);
        this.shimmerView = rootView.findViewById(R.id.shimmer_view);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.subtitle2 = rootView.findViewById(R.id.subtitle2);
        this.subtitle2Top = rootView.findViewById(R.id.subtitle2Top);
        this.subtitleTop = rootView.findViewById(R.id.subtitleTop);
        this.title = rootView.findViewById(R.id.title);
        this.titleTop = rootView.findViewById(R.id.titleTop);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScratchCardDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScratchCardDetailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scratch_card_detailed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScratchCardDetailedBinding bind(@NonNull View rootView) {
        return new ActivityScratchCardDetailedBinding((FrameLayout) rootView);
    }
}
