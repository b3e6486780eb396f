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
 * View references of the bottom_sheet_add_category_or_item layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetAddCategoryOrItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View actionsItemRV;

    public BottomSheetAddCategoryOrItemBinding(@NonNull FrameLayout rootView, View actionsItemRV) {
        this.rootView = rootView;
        this.actionsItemRV = actionsItemRV;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddCategoryOrItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddCategoryOrItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_add_category_or_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddCategoryOrItemBinding bind(@NonNull View rootView) {
        View actionsItemRV = rootView.findViewById(R.id.actionsItemRV);
        return new BottomSheetAddCategoryOrItemBinding((FrameLayout) rootView, actionsItemRV);
    }
}
