package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_finish_onboarding layout; a view whose id the inflated layout lacks stays null.
 */
public final class FinishOnboardingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnFinish;

    public final SushiTextView tvStepDetails;

    public final SushiTextView tvStepMessage;

    public final View lottieView;

    public FinishOnboardingBinding(@NonNull FrameLayout rootView, SushiButton btnFinish, SushiTextView tvStepDetails, SushiTextView tvStepMessage, View lottieView) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.tvStepDetails = tvStepDetails;
        this.tvStepMessage = tvStepMessage;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinishOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinishOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_finish_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinishOnboardingBinding bind(@NonNull View rootView) {
        SushiButton btnFinish = rootView.findViewById(R.id.btnFinish);
        SushiTextView tvStepDetails = rootView.findViewById(R.id.tvStepDetails);
        SushiTextView tvStepMessage = rootView.findViewById(R.id.tvStepMessage);
        View lottieView = rootView.findViewById(R.id.lottieView);
        return new FinishOnboardingBinding((FrameLayout) rootView, btnFinish, tvStepDetails, tvStepMessage, lottieView);
    }
}
