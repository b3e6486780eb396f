package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ProgressButtonView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the item_merchant_response_options layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemMerchantResponseOptionsBinding extends MerchantOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressButtonView btnYes;

    public final SushiButton btnNo;

    public ItemMerchantResponseOptionsBinding(@NonNull FrameLayout rootView, ProgressButtonView btnYes, SushiButton btnNo) {
        super(rootView);
        this.rootView = rootView;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchantResponseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchantResponseOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_merchant_response_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantResponseOptionsBinding bind(@NonNull View rootView) {
        ProgressButtonView btnYes = rootView.findViewById(R.id.btnYes);
        SushiButton btnNo = rootView.findViewById(R.id.btnNo);
        return new ItemMerchantResponseOptionsBinding((FrameLayout) rootView, btnYes, btnNo);
    }
}
