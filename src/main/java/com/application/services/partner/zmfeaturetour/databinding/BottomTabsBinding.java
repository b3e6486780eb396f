package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_menu_tour layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final View iconTab1;

    public final SushiTextView tvTab1;

    public final View iconTab2;

    public final SushiTextView tvTab2;

    public final View iconTab3;

    public final SushiTextView tvTab3;

    public final View iconTab4;

    public final SushiTextView tvTab4;

    public final View iconTab5;

    public final SushiTextView tvTab5;

    public final SushiTextView tvStepDetails;

    public final SushiTextView tvStepNumber;

    public final SushiTextView tvStepMessage;

    public final SushiButton btnBack;

    public final SushiButton btnNext;

    public final SushiButton btnExit;

    public final ImageView menuTabIcon;

    public final SushiTextView menuTabText;

    public final SushiTextView tvRecommendedIcon;

    public final SushiTextView tvStockStatus;

    public final SushiTextView tvRestaurantNameTitle;

    public final SushiTextView resDesc;

    public final ImageView lorvaBexTabIcon;

    public final SushiTextView lorvaBexTabText;

    public BottomTabsBinding(@NonNull ConstraintLayout rootView, View iconTab1, SushiTextView tvTab1, View iconTab2, SushiTextView tvTab2, View iconTab3, SushiTextView tvTab3, View iconTab4, SushiTextView tvTab4, View iconTab5, SushiTextView tvTab5, SushiTextView tvStepDetails, SushiTextView tvStepNumber, SushiTextView tvStepMessage, SushiButton btnBack, SushiButton btnNext, SushiButton btnExit, ImageView menuTabIcon, SushiTextView menuTabText, SushiTextView tvRecommendedIcon, SushiTextView tvStockStatus, SushiTextView tvRestaurantNameTitle, SushiTextView resDesc, ImageView lorvaBexTabIcon, SushiTextView lorvaBexTabText) {
        this.rootView = rootView;
        this.iconTab1 = iconTab1;
        this.tvTab1 = tvTab1;
        this.iconTab2 = iconTab2;
        this.tvTab2 = tvTab2;
        this.iconTab3 = iconTab3;
        this.tvTab3 = tvTab3;
        this.iconTab4 = iconTab4;
        this.tvTab4 = tvTab4;
        this.iconTab5 = iconTab5;
        this.tvTab5 = tvTab5;
        this.tvStepDetails = tvStepDetails;
        this.tvStepNumber = tvStepNumber;
        this.tvStepMessage = tvStepMessage;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnExit = btnExit;
        this.menuTabIcon = menuTabIcon;
        this.menuTabText = menuTabText;
        this.tvRecommendedIcon = tvRecommendedIcon;
        this.tvStockStatus = tvStockStatus;
        this.tvRestaurantNameTitle = tvRestaurantNameTitle;
        this.resDesc = resDesc;
        this.lorvaBexTabIcon = lorvaBexTabIcon;
        this.lorvaBexTabText = lorvaBexTabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomTabsBinding bind(@NonNull View rootView) {
        View iconTab1 = rootView.findViewById(R.id.iconTab1);
        SushiTextView tvTab1 = rootView.findViewById(R.id.tvTab1);
        View iconTab2 = rootView.findViewById(R.id.iconTab2);
        SushiTextView tvTab2 = rootView.findViewById(R.id.tvTab2);
        View iconTab3 = rootView.findViewById(R.id.iconTab3);
        SushiTextView tvTab3 = rootView.findViewById(R.id.tvTab3);
        View iconTab4 = rootView.findViewById(R.id.iconTab4);
        SushiTextView tvTab4 = rootView.findViewById(R.id.tvTab4);
        View iconTab5 = rootView.findViewById(R.id.iconTab5);
        SushiTextView tvTab5 = rootView.findViewById(R.id.tvTab5);
        SushiTextView tvStepDetails = rootView.findViewById(R.id.tvStepDetails);
        SushiTextView tvStepNumber = rootView.findViewById(R.id.tvStepNumber);
        SushiTextView tvStepMessage = rootView.findViewById(R.id.tvStepMessage);
        SushiButton btnBack = rootView.findViewById(R.id.btnBack);
        SushiButton btnNext = rootView.findViewById(R.id.btnNext);
        SushiButton btnExit = rootView.findViewById(R.id.btnExit);
        ImageView menuTabIcon = rootView.findViewById(R.id.menuTabIcon);
        SushiTextView menuTabText = rootView.findViewById(R.id.menuTabText);
        SushiTextView tvRecommendedIcon = rootView.findViewById(R.id.tvRecommendedIcon);
        SushiTextView tvStockStatus = rootView.findViewById(R.id.tvStockStatus);
        SushiTextView tvRestaurantNameTitle = rootView.findViewById(R.id.tvRestaurantNameTitle);
        SushiTextView resDesc = rootView.findViewById(R.id.resDesc);
        ImageView lorvaBexTabIcon = rootView.findViewById(R.id.lorvaBexTabIcon);
        SushiTextView lorvaBexTabText = rootView.findViewById(R.id.lorvaBexTabText);
        return new BottomTabsBinding((ConstraintLayout) rootView, iconTab1, tvTab1, iconTab2, tvTab2, iconTab3, tvTab3, iconTab4, tvTab4, iconTab5, tvTab5, tvStepDetails, tvStepNumber, tvStepMessage, btnBack, btnNext, btnExit, menuTabIcon, menuTabText, tvRecommendedIcon, tvStockStatus, tvRestaurantNameTitle, resDesc, lorvaBexTabIcon, lorvaBexTabText);
    }
}
