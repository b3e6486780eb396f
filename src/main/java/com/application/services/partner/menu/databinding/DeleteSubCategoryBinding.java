package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;

/**
 * View references of the delete_sub_category layout; a view whose id the inflated layout lacks stays null.
 */
public final class DeleteSubCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ZButton btnDelete;

    public final RecyclerView rvSubCategories;

    public final FrameLayout menuProgressBar;

    public final View itemsList;

    public final View loadingView;

    public DeleteSubCategoryBinding(@NonNull ConstraintLayout rootView, ZButton btnDelete, RecyclerView rvSubCategories, FrameLayout menuProgressBar, View itemsList, View loadingView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.rvSubCategories = rvSubCategories;
        this.menuProgressBar = menuProgressBar;
        this.itemsList = itemsList;
        this.loadingView = loadingView;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public DeleteSubCategoryBinding(@NonNull ConstraintLayout rootView, ZButton btnDelete, FrameLayout menuProgressBar, RecyclerView rvSubCategories) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.rvSubCategories = rvSubCategories;
        this.menuProgressBar = menuProgressBar;
        this.itemsList = null;
        this.loadingView = null;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteSubCategoryBinding bind(@NonNull View rootView) {
        ZButton btnDelete = rootView.findViewById(R.id.btnDelete);
        RecyclerView rvSubCategories = rootView.findViewById(R.id.rvSubCategories);
        FrameLayout menuProgressBar = rootView.findViewById(R.id.menuProgressBar);
        View itemsList = rootView.findViewById(R.id.itemsList);
        View loadingView = rootView.findViewById(R.id.loadingView);
        return new DeleteSubCategoryBinding((ConstraintLayout) rootView, btnDelete, rvSubCategories, menuProgressBar, itemsList, loadingView);
    }
}
