package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the menu_tour layout; a view whose id the inflated layout lacks stays null.
 */
public final class MenuTourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final StepDetailsBinding viewStepDetails;

    public final BottomTabsBinding bottomTabs;

    public final LottieAnimationView ivHandArrow;

    public final View menuItem1;

    public final LinearLayout llParent;

    public final SushiTextView tvProductName;

    public final SushiTextView tvProductPrice;

    public final SushiTextView tvProductDesc;

    public final SushiTextView tvImageHoldeCommentll;

    public final SushiTextView tvCustomisable;

    public final ImageView itemIcon;

    public final SushiTextView tvRecommendedIcon;

    public final SushiTextView tvStockStatus;

    public final SushiTextView tvRestaurantNameTitle;

    public final SushiTextView resDesc;

    public final ImageView menuTabIcon;

    public final SushiTextView menuTabText;

    public final ImageView lorvaBexTabIcon;

    public final SushiTextView lorvaBexTabText;

    public final View menuItem2;

    public final NestedScrollView scrollView;

    public final SushiTextView tvCategoryTitle;

    public final SushiTextView tvSubCategoryTitle;

    public final View viewLine;

    public final View viewResInfo;

    public MenuTourBinding(@NonNull ConstraintLayout rootView, StepDetailsBinding viewStepDetails, BottomTabsBinding bottomTabs, LottieAnimationView ivHandArrow, View menuItem1, LinearLayout llParent, SushiTextView tvProductName, SushiTextView tvProductPrice, SushiTextView tvProductDesc, SushiTextView tvImageHoldeCommentll, SushiTextView tvCustomisable, ImageView itemIcon, SushiTextView tvRecommendedIcon, SushiTextView tvStockStatus, SushiTextView tvRestaurantNameTitle, SushiTextView resDesc, ImageView menuTabIcon, SushiTextView menuTabText, ImageView lorvaBexTabIcon, SushiTextView lorvaBexTabText, View menuItem2, NestedScrollView scrollView, SushiTextView tvCategoryTitle, SushiTextView tvSubCategoryTitle, View viewLine, View viewResInfo) {
        this.rootView = rootView;
        this.viewStepDetails = viewStepDetails;
        this.bottomTabs = bottomTabs;
        this.ivHandArrow = ivHandArrow;
        this.menuItem1 = menuItem1;
        this.llParent = llParent;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductDesc = tvProductDesc;
        this.tvImageHoldeCommentll = tvImageHoldeCommentll;
        this.tvCustomisable = tvCustomisable;
        this.itemIcon = itemIcon;
        this.tvRecommendedIcon = tvRecommendedIcon;
        this.tvStockStatus = tvStockStatus;
        this.tvRestaurantNameTitle = tvRestaurantNameTitle;
        this.resDesc = resDesc;
        this.menuTabIcon = menuTabIcon;
        this.menuTabText = menuTabText;
        this.lorvaBexTabIcon = lorvaBexTabIcon;
        this.lorvaBexTabText = lorvaBexTabText;
        this.menuItem2 = menuItem2;
        this.scrollView = scrollView;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvSubCategoryTitle = tvSubCategoryTitle;
        this.viewLine = viewLine;
        this.viewResInfo = viewResInfo;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public MenuTourBinding(@NonNull ConstraintLayout rootView, BottomTabsBinding bottomTabs, LottieAnimationView ivHandArrow, LinearLayout llParent, View menuItem1, View menuItem2, NestedScrollView scrollView, SushiTextView tvCategoryTitle, SushiTextView tvSubCategoryTitle, View viewLine, View viewResInfo, StepDetailsBinding viewStepDetails) {
        this.rootView = rootView;
        this.viewStepDetails = viewStepDetails;
        this.bottomTabs = bottomTabs;
        this.ivHandArrow = ivHandArrow;
        this.menuItem1 = menuItem1;
        this.llParent = llParent;
        this.tvProductName = null;
        this.tvProductPrice = null;
        this.tvProductDesc = null;
        this.tvImageHoldeCommentll = null;
        this.tvCustomisable = null;
        this.itemIcon = null;
        this.tvRecommendedIcon = null;
        this.tvStockStatus = null;
        this.tvRestaurantNameTitle = null;
        this.resDesc = null;
        this.menuTabIcon = null;
        this.menuTabText = null;
        this.lorvaBexTabIcon = null;
        this.lorvaBexTabText = null;
        this.menuItem2 = menuItem2;
        this.scrollView = scrollView;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvSubCategoryTitle = tvSubCategoryTitle;
        this.viewLine = viewLine;
        this.viewResInfo = viewResInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuTourBinding bind(@NonNull View rootView) {
        View viewStepDetailsView = rootView.findViewById(R.id.viewStepDetails);
        StepDetailsBinding viewStepDetails = viewStepDetailsView != null ? StepDetailsBinding.bind(viewStepDetailsView) : null;
        View bottomTabsView = rootView.findViewById(R.id.bottomTabs);
        BottomTabsBinding bottomTabs = bottomTabsView != null ? BottomTabsBinding.bind(bottomTabsView) : null;
        LottieAnimationView ivHandArrow = rootView.findViewById(R.id.ivHandArrow);
        View menuItem1 = rootView.findViewById(R.id.menuItem1);
        LinearLayout llParent = rootView.findViewById(R.id.llParent);
        SushiTextView tvProductName = rootView.findViewById(R.id.tvProductName);
        SushiTextView tvProductPrice = rootView.findViewById(R.id.tvProductPrice);
        SushiTextView tvProductDesc = rootView.findViewById(R.id.tvProductDesc);
        SushiTextView tvImageHoldeCommentll = rootView.findViewById(R.id.tvImageHoldeCommentll);
        SushiTextView tvCustomisable = rootView.findViewById(R.id.tvCustomisable);
        ImageView itemIcon = rootView.findViewById(R.id.itemIcon);
        SushiTextView tvRecommendedIcon = rootView.findViewById(R.id.tvRecommendedIcon);
        SushiTextView tvStockStatus = rootView.findViewById(R.id.tvStockStatus);
        SushiTextView tvRestaurantNameTitle = rootView.findViewById(R.id.tvRestaurantNameTitle);
        SushiTextView resDesc = rootView.findViewById(R.id.resDesc);
        ImageView menuTabIcon = rootView.findViewById(R.id.menuTabIcon);
        SushiTextView menuTabText = rootView.findViewById(R.id.menuTabText);
        ImageView lorvaBexTabIcon = rootView.findViewById(R.id.lorvaBexTabIcon);
        SushiTextView lorvaBexTabText = rootView.findViewById(R.id.lorvaBexTabText);
        View menuItem2 = rootView.findViewById(R.id.menuItem2);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        SushiTextView tvCategoryTitle = rootView.findViewById(R.id.tvCategoryTitle);
        SushiTextView tvSubCategoryTitle = rootView.findViewById(R.id.tvSubCategoryTitle);
        View viewLine = rootView.findViewById(R.id.viewLine);
        View viewResInfo = rootView.findViewById(R.id.viewResInfo);
        return new MenuTourBinding((ConstraintLayout) rootView, viewStepDetails, bottomTabs, ivHandArrow, menuItem1, llParent, tvProductName, tvProductPrice, tvProductDesc, tvImageHoldeCommentll, tvCustomisable, itemIcon, tvRecommendedIcon, tvStockStatus, tvRestaurantNameTitle, resDesc, menuTabIcon, menuTabText, lorvaBexTabIcon, lorvaBexTabText, menuItem2, scrollView, tvCategoryTitle, tvSubCategoryTitle, viewLine, viewResInfo);
    }
}
