package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_score_calculation layout (the menu score "calculating" screen); a view whose id
 * the inflated layout lacks stays null.
 */
public final class FragmentMenuScoreCalculationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final Toolbar tbMenuScoreCalc;

    public final SushiTextView tvMenuScoreCalcTitle;

    public final LottieAnimationView menuScoreCalLottieView;

    /** The score arc with its title and value. */
    public final LayoutMenuScoreArcBinding icon;

    public final View nameText;

    public final View checkBox;

    public FragmentMenuScoreCalculationBinding(@NonNull FrameLayout rootView, Toolbar tbMenuScoreCalc, SushiTextView tvMenuScoreCalcTitle, LottieAnimationView menuScoreCalLottieView, LayoutMenuScoreArcBinding icon, View nameText, View checkBox) {
        this.rootView = rootView;
        this.tbMenuScoreCalc = tbMenuScoreCalc;
        this.tvMenuScoreCalcTitle = tvMenuScoreCalcTitle;
        this.menuScoreCalLottieView = menuScoreCalLottieView;
        this.icon = icon;
        this.nameText = nameText;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuScoreCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuScoreCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_score_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuScoreCalculationBinding bind(@NonNull View rootView) {
        Toolbar tbMenuScoreCalc = rootView.findViewById(R.id.tbMenuScoreCalc);
        SushiTextView tvMenuScoreCalcTitle = rootView.findViewById(R.id.tvMenuScoreCalcTitle);
        LottieAnimationView menuScoreCalLottieView = rootView.findViewById(R.id.menuScoreCalLottieView);
        View iconView = rootView.findViewById(R.id.icon);
        LayoutMenuScoreArcBinding icon = iconView == null ? null : LayoutMenuScoreArcBinding.bind(iconView);
        View nameText = rootView.findViewById(R.id.nameText);
        View checkBox = rootView.findViewById(R.id.checkBox);
        return new FragmentMenuScoreCalculationBinding((FrameLayout) rootView, tbMenuScoreCalc, tvMenuScoreCalcTitle, menuScoreCalLottieView, icon, nameText, checkBox);
    }
}
