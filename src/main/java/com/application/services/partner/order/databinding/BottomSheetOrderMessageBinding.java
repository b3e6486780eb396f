package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_order_message layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetOrderMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvInstructions;

    public final SushiTextView tvOrderId;

    public final SushiButton btnConfirm;

    public BottomSheetOrderMessageBinding(@NonNull FrameLayout rootView, RecyclerView rvInstructions, SushiTextView tvOrderId, SushiButton btnConfirm) {
        this.rootView = rootView;
        this.rvInstructions = rvInstructions;
        this.tvOrderId = tvOrderId;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_order_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOrderMessageBinding bind(@NonNull View rootView) {
        RecyclerView rvInstructions = rootView.findViewById(R.id.rvInstructions);
        SushiTextView tvOrderId = rootView.findViewById(R.id.tvOrderId);
        SushiButton btnConfirm = rootView.findViewById(R.id.btnConfirm);
        return new BottomSheetOrderMessageBinding((FrameLayout) rootView, rvInstructions, tvOrderId, btnConfirm);
    }
}
