package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_price_info_type2 layout; a view whose id the inflated layout lacks stays null.
 */
public final class PriceInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ConstraintLayout clBanner;

    public final SushiTextView txtInfoHeader;

    public final SushiTextView txtInfoHeaderDetails;

    public final ImageView ivBanner;

    public final TextInputLayout edtItemPrice;

    public final SushiTextView tvNonEditablePriceMessage;

    public final SushiTextView tvTaxesErrorMsg;

    public final SushiButton btnTaxes;

    public final RecyclerView rvInfos;

    public PriceInfoBinding(@NonNull FrameLayout rootView, ConstraintLayout clBanner, SushiTextView txtInfoHeader, SushiTextView txtInfoHeaderDetails, ImageView ivBanner, TextInputLayout edtItemPrice, SushiTextView tvNonEditablePriceMessage, SushiTextView tvTaxesErrorMsg, SushiButton btnTaxes, RecyclerView rvInfos) {
        this.rootView = rootView;
        this.clBanner = clBanner;
        this.txtInfoHeader = txtInfoHeader;
        this.txtInfoHeaderDetails = txtInfoHeaderDetails;
        this.ivBanner = ivBanner;
        this.edtItemPrice = edtItemPrice;
        this.tvNonEditablePriceMessage = tvNonEditablePriceMessage;
        this.tvTaxesErrorMsg = tvTaxesErrorMsg;
        this.btnTaxes = btnTaxes;
        this.rvInfos = rvInfos;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_price_info_type2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceInfoBinding bind(@NonNull View rootView) {
        ConstraintLayout clBanner = rootView.findViewById(R.id.clBanner);
        SushiTextView txtInfoHeader = rootView.findViewById(R.id.txtInfoHeader);
        SushiTextView txtInfoHeaderDetails = rootView.findViewById(R.id.txtInfoHeaderDetails);
        ImageView ivBanner = rootView.findViewById(R.id.ivBanner);
        TextInputLayout edtItemPrice = rootView.findViewById(R.id.edtItemPrice);
        SushiTextView tvNonEditablePriceMessage = rootView.findViewById(R.id.tvNonEditablePriceMessage);
        SushiTextView tvTaxesErrorMsg = rootView.findViewById(R.id.tvTaxesErrorMsg);
        SushiButton btnTaxes = rootView.findViewById(R.id.btnTaxes);
        RecyclerView rvInfos = rootView.findViewById(R.id.rvInfos);
        return new PriceInfoBinding((FrameLayout) rootView, clBanner, txtInfoHeader, txtInfoHeaderDetails, ivBanner, edtItemPrice, tvNonEditablePriceMessage, tvTaxesErrorMsg, btnTaxes, rvInfos);
    }
}
