package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the menu_suggestions_picker layout; a view whose id the inflated layout lacks stays null.
 */
public final class MenuSuggestionsPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final Group viewsGrp;

    public final RecyclerView rvSuggestions;

    public final LinearLayout generateSuggestionLL;

    public final ProgressBar suggestionPb;

    public final NoContentView ncv;

    public final Toolbar tbSuggestions;

    public final SushiButton btnContinue;

    public final TextInputLayout suggestionTextInputLayout;

    public final TextInputEditText suggestionsInputEditText;

    public final EditCategoryValidateBinding itemInfoValidateView;

    public final View suggestionInput;

    public final View suggestionsView;

    public final NestedScrollView scrollView;

    public final View categoryNameInput;

    public MenuSuggestionsPickerBinding(@NonNull ConstraintLayout rootView, ProgressBar progressBar, Group viewsGrp, RecyclerView rvSuggestions, LinearLayout generateSuggestionLL, ProgressBar suggestionPb, NoContentView ncv, Toolbar tbSuggestions, SushiButton btnContinue, TextInputLayout suggestionTextInputLayout, TextInputEditText suggestionsInputEditText, EditCategoryValidateBinding itemInfoValidateView, View suggestionInput, View suggestionsView, NestedScrollView scrollView, View categoryNameInput) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewsGrp = viewsGrp;
        this.rvSuggestions = rvSuggestions;
        this.generateSuggestionLL = generateSuggestionLL;
        this.suggestionPb = suggestionPb;
        this.ncv = ncv;
        this.tbSuggestions = tbSuggestions;
        this.btnContinue = btnContinue;
        this.suggestionTextInputLayout = suggestionTextInputLayout;
        this.suggestionsInputEditText = suggestionsInputEditText;
        this.itemInfoValidateView = itemInfoValidateView;
        this.suggestionInput = suggestionInput;
        this.suggestionsView = suggestionsView;
        this.scrollView = scrollView;
        this.categoryNameInput = categoryNameInput;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public MenuSuggestionsPickerBinding(@NonNull ConstraintLayout rootView, SushiButton btnContinue, LinearLayout generateSuggestionLL, EditCategoryValidateBinding itemInfoValidateView, NoContentView ncv, ProgressBar progressBar, RecyclerView rvSuggestions, ProgressBar suggestionPb, TextInputLayout suggestionTextInputLayout, TextInputEditText suggestionsInputEditText, Toolbar tbSuggestions, Group viewsGrp) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewsGrp = viewsGrp;
        this.rvSuggestions = rvSuggestions;
        this.generateSuggestionLL = generateSuggestionLL;
        this.suggestionPb = suggestionPb;
        this.ncv = ncv;
        this.tbSuggestions = tbSuggestions;
        this.btnContinue = btnContinue;
        this.suggestionTextInputLayout = suggestionTextInputLayout;
        this.suggestionsInputEditText = suggestionsInputEditText;
        this.itemInfoValidateView = itemInfoValidateView;
        this.suggestionInput = null;
        this.suggestionsView = null;
        this.scrollView = null;
        this.categoryNameInput = null;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSuggestionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSuggestionsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_suggestions_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSuggestionsPickerBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        Group viewsGrp = rootView.findViewById(R.id.viewsGrp);
        RecyclerView rvSuggestions = rootView.findViewById(R.id.rvSuggestions);
        LinearLayout generateSuggestionLL = rootView.findViewById(R.id.generateSuggestionLL);
        ProgressBar suggestionPb = rootView.findViewById(R.id.suggestionPb);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        Toolbar tbSuggestions = rootView.findViewById(R.id.tbSuggestions);
        SushiButton btnContinue = rootView.findViewById(R.id.btnContinue);
        TextInputLayout suggestionTextInputLayout = rootView.findViewById(R.id.suggestionTextInputLayout);
        TextInputEditText suggestionsInputEditText = rootView.findViewById(R.id.suggestionsInputEditText);
        View itemInfoValidateViewView = rootView.findViewById(R.id.itemInfoValidateView);
        EditCategoryValidateBinding itemInfoValidateView = itemInfoValidateViewView != null ? EditCategoryValidateBinding.bind(itemInfoValidateViewView) : null;
        View suggestionInput = rootView.findViewById(R.id.suggestionInput);
        View suggestionsView = rootView.findViewById(R.id.suggestionsView);
        NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
        View categoryNameInput = rootView.findViewById(R.id.categoryNameInput);
        return new MenuSuggestionsPickerBinding((ConstraintLayout) rootView, progressBar, viewsGrp, rvSuggestions, generateSuggestionLL, suggestionPb, ncv, tbSuggestions, btnContinue, suggestionTextInputLayout, suggestionsInputEditText, itemInfoValidateView, suggestionInput, suggestionsView, scrollView, categoryNameInput);
    }
}
