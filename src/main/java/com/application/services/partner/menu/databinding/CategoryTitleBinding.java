package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the category_title layout (included in view_category_drop_down): the
 * read-only "Category > Subcategory" title.
 */
public final class CategoryTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public final View tvTitle;

    public CategoryTitleBinding(@NonNull LinearLayout rootView, View tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryTitleBinding bind(@NonNull View rootView) {
        return new CategoryTitleBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvTitle));
    }
}
