package com.application.services.partner.menu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet_menu_score_know_more_info layout: the action button ([firstView]), the info
 * list ([secondView]) and the separator above the button. The toolbar views are bound by ToolbarBinding.
 */
public final class BottomSheetMenuScoreKnowMoreInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiButton firstView;

    public final RecyclerView secondView;

    public final View separatorView;

    public BottomSheetMenuScoreKnowMoreInfoBinding(@NonNull ConstraintLayout rootView, SushiButton firstView, RecyclerView secondView, View separatorView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMenuScoreKnowMoreInfoBinding bind(@NonNull View rootView) {
        SushiButton firstView = rootView.findViewById(R.id.btnKnowMoreAction);
        RecyclerView secondView = rootView.findViewById(R.id.rvKnowMoreInfo);
        View separatorView = rootView.findViewById(R.id.lsSelectedCategoryDivider);
        return new BottomSheetMenuScoreKnowMoreInfoBinding((ConstraintLayout) rootView, firstView, secondView, separatorView);
    }
}
