package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btn1;

    public final SushiButton btn2;

    public BottomSheetBinding(@NonNull FrameLayout rootView, SushiButton btn1, SushiButton btn2) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        SushiButton btn1 = rootView.findViewById(R.id.btn1);
        SushiButton btn2 = rootView.findViewById(R.id.btn2);
        return new BottomSheetBinding((FrameLayout) rootView, btn1, btn2);
    }
}
