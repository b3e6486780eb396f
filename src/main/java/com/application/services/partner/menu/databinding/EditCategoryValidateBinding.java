package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_input_validate_msg layout; a view whose id the inflated layout lacks stays null.
 */
public final class EditCategoryValidateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rvSuggestions;

    public final View generateSuggestionLL;

    public final SushiButton btnContinue;

    public final TextInputLayout suggestionTextInputLayout;

    public final TextInputEditText suggestionsInputEditText;

    public final View parentActivity;

    public final SushiTextView tvTipInfo;

    public final SushiTextView text;

    public final SushiTextView tvLimitErrorMsg;

    public final SushiTextView tvCount;

    public EditCategoryValidateBinding(@NonNull FrameLayout rootView, RecyclerView rvSuggestions, View generateSuggestionLL, SushiButton btnContinue, TextInputLayout suggestionTextInputLayout, TextInputEditText suggestionsInputEditText, View parentActivity, SushiTextView tvTipInfo, SushiTextView text, SushiTextView tvLimitErrorMsg, SushiTextView tvCount) {
        this.rootView = rootView;
        this.rvSuggestions = rvSuggestions;
        this.generateSuggestionLL = generateSuggestionLL;
        this.btnContinue = btnContinue;
        this.suggestionTextInputLayout = suggestionTextInputLayout;
        this.suggestionsInputEditText = suggestionsInputEditText;
        this.parentActivity = parentActivity;
        this.tvTipInfo = tvTipInfo;
        this.text = text;
        this.tvLimitErrorMsg = tvLimitErrorMsg;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditCategoryValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCategoryValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_input_validate_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditCategoryValidateBinding bind(@NonNull View rootView) {
        RecyclerView rvSuggestions = rootView.findViewById(R.id.rvSuggestions);
        View generateSuggestionLL = rootView.findViewById(R.id.generateSuggestionLL);
        SushiButton btnContinue = rootView.findViewById(R.id.btnContinue);
        TextInputLayout suggestionTextInputLayout = rootView.findViewById(R.id.suggestionTextInputLayout);
        TextInputEditText suggestionsInputEditText = rootView.findViewById(R.id.suggestionsInputEditText);
        View parentActivity = rootView.findViewById(R.id.parentActivity);
        SushiTextView tvTipInfo = rootView.findViewById(R.id.tvTipInfo);
        SushiTextView text = rootView.findViewById(R.id.text);
        SushiTextView tvLimitErrorMsg = rootView.findViewById(R.id.tvLimitErrorMsg);
        SushiTextView tvCount = rootView.findViewById(R.id.tvCount);
        return new EditCategoryValidateBinding((FrameLayout) rootView, rvSuggestions, generateSuggestionLL, btnContinue, suggestionTextInputLayout, suggestionsInputEditText, parentActivity, tvTipInfo, text, tvLimitErrorMsg, tvCount);
    }
}
