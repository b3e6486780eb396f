package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_onboarding_completed layout; a view whose id the inflated layout lacks stays null.
 */
public final class OnboardedGoOnlineBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivBanner;

    public final SushiButton btnGoOnline;

    public final SushiTextView infoTitle;

    public final SushiTextView tvDate;

    public final SushiButton btnDate;

    public final SushiButton btnTime;

    public final SushiButton btnConfirm;

    public final FrameLayout flProgress;

    public final SushiTextView titleText;

    public final View dividerView;

    public final SushiTextView dateText;

    public final SushiTextView timeText;

    public final SushiButton confirmButton;

    public OnboardedGoOnlineBottomSheetBinding(@NonNull FrameLayout rootView, ImageView ivBanner, SushiButton btnGoOnline, SushiTextView infoTitle, SushiTextView tvDate, SushiButton btnDate, SushiButton btnTime, SushiButton btnConfirm, FrameLayout flProgress, SushiTextView titleText, View dividerView, SushiTextView dateText, SushiTextView timeText, SushiButton confirmButton) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.btnGoOnline = btnGoOnline;
        this.infoTitle = infoTitle;
        this.tvDate = tvDate;
        this.btnDate = btnDate;
        this.btnTime = btnTime;
        this.btnConfirm = btnConfirm;
        this.flProgress = flProgress;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardedGoOnlineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardedGoOnlineBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_onboarding_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardedGoOnlineBottomSheetBinding bind(@NonNull View rootView) {
        ImageView ivBanner = rootView.findViewById(R.id.ivBanner);
        SushiButton btnGoOnline = rootView.findViewById(R.id.btnGoOnline);
        SushiTextView infoTitle = rootView.findViewById(R.id.infoTitle);
        SushiTextView tvDate = rootView.findViewById(R.id.tvDate);
        SushiButton btnDate = rootView.findViewById(R.id.btnDate);
        SushiButton btnTime = rootView.findViewById(R.id.btnTime);
        SushiButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
        FrameLayout flProgress = rootView.findViewById(R.id.flProgress);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        View dividerView = rootView.findViewById(R.id.dividerView);
        SushiTextView dateText = rootView.findViewById(R.id.dateText);
        SushiTextView timeText = rootView.findViewById(R.id.timeText);
        SushiButton confirmButton = rootView.findViewById(R.id.confirmButton);
        return new OnboardedGoOnlineBottomSheetBinding((FrameLayout) rootView, ivBanner, btnGoOnline, infoTitle, tvDate, btnDate, btnTime, btnConfirm, flProgress, titleText, dividerView, dateText, timeText, confirmButton);
    }
}
