package com.application.services.partner.order.databinding;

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
 * View references of the early_warning_bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class EarlyWarningBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView warningText;

    public final SushiButton acceptButton;

    public EarlyWarningBottomSheetBinding(@NonNull FrameLayout rootView, SushiTextView warningText, SushiButton acceptButton) {
        this.rootView = rootView;
        this.warningText = warningText;
        this.acceptButton = acceptButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EarlyWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EarlyWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.early_warning_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EarlyWarningBottomSheetBinding bind(@NonNull View rootView) {
        SushiTextView warningText = rootView.findViewById(R.id.warningText);
        SushiButton acceptButton = rootView.findViewById(R.id.btnAccept);
        return new EarlyWarningBottomSheetBinding((FrameLayout) rootView, warningText, acceptButton);
    }
}
