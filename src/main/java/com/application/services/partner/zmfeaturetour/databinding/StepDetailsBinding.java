package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the step_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class StepDetailsBinding implements ViewBinding {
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

    public final SushiButton btnConfirm;

    public final View handArrow;

    public final SushiTextView tvOrderItem;

    public final SushiTextView tvOrderItem2;

    public final SushiTextView tvOrderPrice;

    public final SushiTextView tvOrderPrice2;

    public final SushiTextView tvNewOrderCount;

    public final SushiTextView tvTakeTimingValue;

    public final View stepContent;

    public final FrameLayout stepLayout;

    public final SushiTextView tvRecommendedIcon;

    public final SushiTextView tvStockStatus;

    public final SushiTextView tvRestaurantNameTitle;

    public final SushiTextView resDesc;

    public final ImageView menuTabIcon;

    public final SushiTextView menuTabText;

    public final ImageView lorvaBexTabIcon;

    public final SushiTextView lorvaBexTabText;

    public final FrameLayout flProgress;

    public final View itemInstruction;

    public final SushiTextView ivCloseBS;

    public final LottieAnimationView ivHandArrow;

    public final SushiTextView tvOrderId;

    public final SushiTextView tvTitleBS;

    public final StepDetailsBinding stepDetailsBinding;

    public StepDetailsBinding(@NonNull ConstraintLayout rootView, View iconTab1, SushiTextView tvTab1, View iconTab2, SushiTextView tvTab2, View iconTab3, SushiTextView tvTab3, View iconTab4, SushiTextView tvTab4, View iconTab5, SushiTextView tvTab5, SushiTextView tvStepDetails, SushiTextView tvStepNumber, SushiTextView tvStepMessage, SushiButton btnBack, SushiButton btnNext, SushiButton btnExit, SushiButton btnConfirm, View handArrow, SushiTextView tvOrderItem, SushiTextView tvOrderItem2, SushiTextView tvOrderPrice, SushiTextView tvOrderPrice2, SushiTextView tvNewOrderCount, SushiTextView tvTakeTimingValue, View stepContent, FrameLayout stepLayout, SushiTextView tvRecommendedIcon, SushiTextView tvStockStatus, SushiTextView tvRestaurantNameTitle, SushiTextView resDesc, ImageView menuTabIcon, SushiTextView menuTabText, ImageView lorvaBexTabIcon, SushiTextView lorvaBexTabText, FrameLayout flProgress, View itemInstruction, SushiTextView ivCloseBS, LottieAnimationView ivHandArrow, SushiTextView tvOrderId, SushiTextView tvTitleBS, StepDetailsBinding stepDetailsBinding) {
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
        this.btnConfirm = btnConfirm;
        this.handArrow = handArrow;
        this.tvOrderItem = tvOrderItem;
        this.tvOrderItem2 = tvOrderItem2;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderPrice2 = tvOrderPrice2;
        this.tvNewOrderCount = tvNewOrderCount;
        this.tvTakeTimingValue = tvTakeTimingValue;
        this.stepContent = stepContent;
        this.stepLayout = stepLayout;
        this.tvRecommendedIcon = tvRecommendedIcon;
        this.tvStockStatus = tvStockStatus;
        this.tvRestaurantNameTitle = tvRestaurantNameTitle;
        this.resDesc = resDesc;
        this.menuTabIcon = menuTabIcon;
        this.menuTabText = menuTabText;
        this.lorvaBexTabIcon = lorvaBexTabIcon;
        this.lorvaBexTabText = lorvaBexTabText;
        this.flProgress = flProgress;
        this.itemInstruction = itemInstruction;
        this.ivCloseBS = ivCloseBS;
        this.ivHandArrow = ivHandArrow;
        this.tvOrderId = tvOrderId;
        this.tvTitleBS = tvTitleBS;
        this.stepDetailsBinding = stepDetailsBinding;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public StepDetailsBinding(@NonNull ConstraintLayout rootView, SushiButton btnConfirm, FrameLayout flProgress, View itemInstruction, SushiTextView ivCloseBS, LottieAnimationView ivHandArrow, SushiTextView tvOrderId, SushiTextView tvTitleBS, StepDetailsBinding stepDetailsBinding) {
        this.rootView = rootView;
        this.iconTab1 = null;
        this.tvTab1 = null;
        this.iconTab2 = null;
        this.tvTab2 = null;
        this.iconTab3 = null;
        this.tvTab3 = null;
        this.iconTab4 = null;
        this.tvTab4 = null;
        this.iconTab5 = null;
        this.tvTab5 = null;
        this.tvStepDetails = null;
        this.tvStepNumber = null;
        this.tvStepMessage = null;
        this.btnBack = null;
        this.btnNext = null;
        this.btnExit = null;
        this.btnConfirm = btnConfirm;
        this.handArrow = ivHandArrow;
        this.tvOrderItem = null;
        this.tvOrderItem2 = null;
        this.tvOrderPrice = null;
        this.tvOrderPrice2 = null;
        this.tvNewOrderCount = null;
        this.tvTakeTimingValue = null;
        this.stepContent = null;
        this.stepLayout = null;
        this.tvRecommendedIcon = null;
        this.tvStockStatus = null;
        this.tvRestaurantNameTitle = null;
        this.resDesc = null;
        this.menuTabIcon = null;
        this.menuTabText = null;
        this.lorvaBexTabIcon = null;
        this.lorvaBexTabText = null;
        this.flProgress = flProgress;
        this.itemInstruction = itemInstruction;
        this.ivCloseBS = ivCloseBS;
        this.ivHandArrow = ivHandArrow;
        this.tvOrderId = tvOrderId;
        this.tvTitleBS = tvTitleBS;
        this.stepDetailsBinding = stepDetailsBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StepDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.step_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepDetailsBinding bind(@NonNull View rootView) {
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
        SushiButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
        View handArrow = rootView.findViewById(R.id.handArrow);
        SushiTextView tvOrderItem = rootView.findViewById(R.id.tvOrderItem);
        SushiTextView tvOrderItem2 = rootView.findViewById(R.id.tvOrderItem2);
        SushiTextView tvOrderPrice = rootView.findViewById(R.id.tvOrderPrice);
        SushiTextView tvOrderPrice2 = rootView.findViewById(R.id.tvOrderPrice2);
        SushiTextView tvNewOrderCount = rootView.findViewById(R.id.tvNewOrderCount);
        SushiTextView tvTakeTimingValue = rootView.findViewById(R.id.tvTakeTimingValue);
        View stepContent = rootView.findViewById(R.id.stepContent);
        FrameLayout stepLayout = rootView.findViewById(R.id.stepLayout);
        SushiTextView tvRecommendedIcon = rootView.findViewById(R.id.tvRecommendedIcon);
        SushiTextView tvStockStatus = rootView.findViewById(R.id.tvStockStatus);
        SushiTextView tvRestaurantNameTitle = rootView.findViewById(R.id.tvRestaurantNameTitle);
        SushiTextView resDesc = rootView.findViewById(R.id.resDesc);
        ImageView menuTabIcon = rootView.findViewById(R.id.menuTabIcon);
        SushiTextView menuTabText = rootView.findViewById(R.id.menuTabText);
        ImageView lorvaBexTabIcon = rootView.findViewById(R.id.lorvaBexTabIcon);
        SushiTextView lorvaBexTabText = rootView.findViewById(R.id.lorvaBexTabText);
        FrameLayout flProgress = rootView.findViewById(R.id.flProgress);
        View itemInstruction = rootView.findViewById(R.id.itemInstruction);
        SushiTextView ivCloseBS = rootView.findViewById(R.id.ivCloseBS);
        LottieAnimationView ivHandArrow = rootView.findViewById(R.id.ivHandArrow);
        SushiTextView tvOrderId = rootView.findViewById(R.id.tvOrderId);
        SushiTextView tvTitleBS = rootView.findViewById(R.id.tvTitleBS);
        // No step view holds another step view: the stepDetailsBinding placeholder is not bound as one (binding it
        // found the placeholder itself again and again, without end).
        StepDetailsBinding stepDetailsBinding = null;
        return new StepDetailsBinding((ConstraintLayout) rootView, iconTab1, tvTab1, iconTab2, tvTab2, iconTab3, tvTab3, iconTab4, tvTab4, iconTab5, tvTab5, tvStepDetails, tvStepNumber, tvStepMessage, btnBack, btnNext, btnExit, btnConfirm, handArrow, tvOrderItem, tvOrderItem2, tvOrderPrice, tvOrderPrice2, tvNewOrderCount, tvTakeTimingValue, stepContent, stepLayout, tvRecommendedIcon, tvStockStatus, tvRestaurantNameTitle, resDesc, menuTabIcon, menuTabText, lorvaBexTabIcon, lorvaBexTabText, flProgress, itemInstruction, ivCloseBS, ivHandArrow, tvOrderId, tvTitleBS, stepDetailsBinding);
    }
}
