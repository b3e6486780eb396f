package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the sub_category_header layout: the sub-category row of the menu list, its
 * title and its stock switch.
 */
public final class SubCategoryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSubCategoryTitle;

    @NonNull
    public final SwitchCompat swSubCategoryToggle;

    public SubCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubCategoryTitle,
                                    @NonNull SwitchCompat swSubCategoryToggle) {
        this.rootView = rootView;
        this.tvSubCategoryTitle = tvSubCategoryTitle;
        this.swSubCategoryToggle = swSubCategoryToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sub_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubCategoryHeaderBinding bind(@NonNull View rootView) {
        return new SubCategoryHeaderBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tvSubCategoryTitle),
                (SwitchCompat) rootView.findViewById(R.id.swSubCategoryToggle));
    }
}
