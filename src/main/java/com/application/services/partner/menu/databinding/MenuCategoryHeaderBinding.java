package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the menu_category_header layout; a view whose id the inflated layout lacks stays null.
 */
public final class MenuCategoryHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public MenuCategoryHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_category_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCategoryHeaderBinding bind(@NonNull View rootView) {
        return new MenuCategoryHeaderBinding((FrameLayout) rootView);
    }

    /** The category name with its item count. */
    public TextView getTvCategoryTitle() {
        return rootView.findViewById(R.id.tvCategoryTitle);
    }

    /** "View category timings" link, shown for an expanded category that has timings. */
    public TextView getTxtViewTimings() {
        return rootView.findViewById(R.id.txtViewTimings);
    }

    /** The options button, shown when the category's timings can be edited. */
    public View getTvMenuOptions() {
        return rootView.findViewById(R.id.tvMenuOptions);
    }

    /** The clickable header row (expand / collapse). */
    public View getRootLL() {
        return rootView.findViewById(R.id.rootLL);
    }

    /** Arrow rotated by 180 degrees while the category is expanded. */
    public View getExpandCollapseIcon() {
        return rootView.findViewById(R.id.expandCollapseIcon);
    }

    /** Coloured strip on the row's left edge. */
    public View getViewCategoryLeftSeparator() {
        return rootView.findViewById(R.id.viewCategoryLeftSeparator);
    }
}
