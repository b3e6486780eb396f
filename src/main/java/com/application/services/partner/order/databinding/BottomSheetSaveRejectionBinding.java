package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_save_rejection layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetSaveRejectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View cardRejectionInfo;

    public final SushiTextView tvCustomerOrdersCount;

    public final View customerCard;

    public final ProgressBar progressLayout;

    public BottomSheetSaveRejectionBinding(@NonNull FrameLayout rootView, View cardRejectionInfo, SushiTextView tvCustomerOrdersCount, View customerCard, ProgressBar progressLayout) {
        this.rootView = rootView;
        this.cardRejectionInfo = cardRejectionInfo;
        this.tvCustomerOrdersCount = tvCustomerOrdersCount;
        this.customerCard = customerCard;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    // The sheet's other views, found in the inflated layout when read (SaveRejectionFragment.bindConvinceScreen).

    /** The customer type image. */
    public android.widget.ImageView getIvCustomerType() {
        return rootView.findViewById(R.id.ivCustomerType);
    }

    /** The sheet's title. */
    public SushiTextView getTvRejectionTitle() {
        return rootView.findViewById(R.id.tvRejectionTitle);
    }

    /** The rejection info (terms header or the rejection message). */
    public SushiTextView getTvRejectInfo() {
        return rootView.findViewById(R.id.tvRejectInfo);
    }

    /** The question asked before rejecting. */
    public SushiTextView getTvRejectQuestion() {
        return rootView.findViewById(R.id.tvRejectQuestion);
    }

    /** The customer's info messages, one text view each. */
    public android.widget.LinearLayout getLlCustomerDetails() {
        return rootView.findViewById(R.id.llCustomerDetails);
    }

    /** The policy's info messages, one text view each. */
    public android.widget.LinearLayout getLlTerms() {
        return rootView.findViewById(R.id.llTerms);
    }

    /** The terms checkbox that gates the reject button. */
    public android.widget.CheckBox getCheckBoxTerms() {
        return rootView.findViewById(R.id.checkBoxTerms);
    }

    /** The keep-the-order (go back) button. */
    public com.zomato.sushilib.atoms.buttons.SushiButton getBtnSaveOrder() {
        return rootView.findViewById(R.id.btnSaveOrder);
    }

    /** The reject button. */
    public com.zomato.sushilib.atoms.buttons.SushiButton getBtnRejectOrder() {
        return rootView.findViewById(R.id.btnRejectOrder);
    }

    @NonNull
    public static BottomSheetSaveRejectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSaveRejectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_save_rejection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSaveRejectionBinding bind(@NonNull View rootView) {
        View cardRejectionInfo = rootView.findViewById(R.id.cardRejectionInfo);
        SushiTextView tvCustomerOrdersCount = rootView.findViewById(R.id.tvCustomerOrdersCount);
        View customerCard = rootView.findViewById(R.id.customerCard);
        ProgressBar progressLayout = rootView.findViewById(R.id.progressLayout);
        return new BottomSheetSaveRejectionBinding((FrameLayout) rootView, cardRejectionInfo, tvCustomerOrdersCount, customerCard, progressLayout);
    }
}
