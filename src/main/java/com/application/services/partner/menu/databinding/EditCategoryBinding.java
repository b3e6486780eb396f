package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the edit_category layout; a view whose id the inflated layout lacks stays null.
 */
public final class EditCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ProgressBar flProgressBar;

    public final Toolbar tbMenuBoosterPackPurchase;

    public final RecyclerView rvMenuBoosterPackPurchase;

    public final SushiButton btnPositive;

    public final Toolbar tbCreateCategory;

    public final SushiTextView tvEditCategoryName;

    public final View base;

    public final View nameInput;

    public final FrameLayout loadingContainer;

    public final NoContentView noContentView;

    public final SushiButton actionButton;

    public final ProgressBar menuProgressBar;

    public final View itemsList;

    public final View categoryNameInput;

    public final ProgressBar progressBar;

    @NonNull
    public final SushiButton btnSave;

    @NonNull
    public final EditCategoryValidateBinding editCategoryValidateView;

    public EditCategoryBinding(@NonNull FrameLayout rootView, ProgressBar flProgressBar, Toolbar tbMenuBoosterPackPurchase, RecyclerView rvMenuBoosterPackPurchase, SushiButton btnPositive, Toolbar tbCreateCategory, SushiTextView tvEditCategoryName, View base, View nameInput, FrameLayout loadingContainer, NoContentView noContentView, SushiButton actionButton, ProgressBar menuProgressBar, View itemsList, View categoryNameInput, ProgressBar progressBar, SushiButton btnSave, EditCategoryValidateBinding editCategoryValidateView) {
        this.rootView = rootView;
        this.flProgressBar = flProgressBar;
        this.tbMenuBoosterPackPurchase = tbMenuBoosterPackPurchase;
        this.rvMenuBoosterPackPurchase = rvMenuBoosterPackPurchase;
        this.btnPositive = btnPositive;
        this.tbCreateCategory = tbCreateCategory;
        this.tvEditCategoryName = tvEditCategoryName;
        this.base = base;
        this.nameInput = nameInput;
        this.loadingContainer = loadingContainer;
        this.noContentView = noContentView;
        this.actionButton = actionButton;
        this.menuProgressBar = menuProgressBar;
        this.itemsList = itemsList;
        this.categoryNameInput = categoryNameInput;
        this.progressBar = progressBar;
        this.btnSave = btnSave;
        this.editCategoryValidateView = editCategoryValidateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditCategoryBinding bind(@NonNull View rootView) {
        ProgressBar flProgressBar = rootView.findViewById(R.id.flProgressBar);
        Toolbar tbMenuBoosterPackPurchase = rootView.findViewById(R.id.tbMenuBoosterPackPurchase);
        RecyclerView rvMenuBoosterPackPurchase = rootView.findViewById(R.id.rvMenuBoosterPackPurchase);
        SushiButton btnPositive = rootView.findViewById(R.id.btnPositive);
        Toolbar tbCreateCategory = rootView.findViewById(R.id.tbCreateCategory);
        SushiTextView tvEditCategoryName = rootView.findViewById(R.id.tvEditCategoryName);
        View base = rootView.findViewById(R.id.base);
        View nameInput = rootView.findViewById(R.id.nameInput);
        FrameLayout loadingContainer = rootView.findViewById(R.id.loadingContainer);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        ProgressBar menuProgressBar = rootView.findViewById(R.id.menuProgressBar);
        View itemsList = rootView.findViewById(R.id.itemsList);
        View categoryNameInput = rootView.findViewById(R.id.categoryNameInput);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        SushiButton btnSave = rootView.findViewById(R.id.btnSave);
        EditCategoryValidateBinding editCategoryValidateView = EditCategoryValidateBinding.bind(rootView.findViewById(R.id.editCategoryValidateView));
        return new EditCategoryBinding((FrameLayout) rootView, flProgressBar, tbMenuBoosterPackPurchase, rvMenuBoosterPackPurchase, btnPositive, tbCreateCategory, tvEditCategoryName, base, nameInput, loadingContainer, noContentView, actionButton, menuProgressBar, itemsList, categoryNameInput, progressBar, btnSave, editCategoryValidateView);
    }
}
