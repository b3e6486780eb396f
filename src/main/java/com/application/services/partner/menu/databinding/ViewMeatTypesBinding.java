package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_meat_types layout; a view whose id the inflated layout lacks stays null.
 */
public final class ViewMeatTypesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvTagsTitle;

    public final LinearLayout rvTagsList;

    public ViewMeatTypesBinding(@NonNull FrameLayout rootView, SushiTextView tvTagsTitle, LinearLayout rvTagsList) {
        this.rootView = rootView;
        this.tvTagsTitle = tvTagsTitle;
        this.rvTagsList = rvTagsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMeatTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMeatTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_meat_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMeatTypesBinding bind(@NonNull View rootView) {
        SushiTextView tvTagsTitle = rootView.findViewById(R.id.tvTagsTitle);
        LinearLayout rvTagsList = rootView.findViewById(R.id.rvTagsList);
        return new ViewMeatTypesBinding((FrameLayout) rootView, tvTagsTitle, rvTagsList);
    }
}
