package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the bottom_sheet_menu_category_options layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetMenuCategoryOptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View actionsItemRV;

    public final View loadingView;

    public BottomSheetMenuCategoryOptionsBinding(@NonNull FrameLayout rootView, View actionsItemRV, View loadingView) {
        this.rootView = rootView;
        this.actionsItemRV = actionsItemRV;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMenuCategoryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMenuCategoryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_menu_category_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMenuCategoryOptionsBinding bind(@NonNull View rootView) {
        View actionsItemRV = rootView.findViewById(R.id.actionsItemRV);
        View loadingView = rootView.findViewById(R.id.loadingView);
        return new BottomSheetMenuCategoryOptionsBinding((FrameLayout) rootView, actionsItemRV, loadingView);
    }
}
