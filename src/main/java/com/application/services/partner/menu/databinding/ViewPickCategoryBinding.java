package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_pick_category layout (a category card of the sub-category picker):
 * the category title, its sub-category count and the radio group of its sub-categories.
 */
public final class ViewPickCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final SushiTextView tvCategoryTitle;

    public final SushiTextView tvSubCategoryCount;

    public final RadioGroup rgSubCategories;

    public ViewPickCategoryBinding(@NonNull LinearLayout rootView, SushiTextView tvCategoryTitle, SushiTextView tvSubCategoryCount, RadioGroup rgSubCategories) {
        this.rootView = rootView;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvSubCategoryCount = tvSubCategoryCount;
        this.rgSubCategories = rgSubCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPickCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pick_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPickCategoryBinding bind(@NonNull View rootView) {
        SushiTextView tvCategoryTitle = rootView.findViewById(R.id.tvCategoryTitle);
        SushiTextView tvSubCategoryCount = rootView.findViewById(R.id.tvSubCategoryCount);
        RadioGroup rgSubCategories = rootView.findViewById(R.id.rgSubCategories);
        return new ViewPickCategoryBinding((LinearLayout) rootView, tvCategoryTitle, tvSubCategoryCount, rgSubCategories);
    }
}
