package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the bottom_sheet_collection_name_input layout; a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetCollectionNameInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final TextInputEditText textInputEditText;

    public final SushiButton actionButton;

    public final ImageView ivClose;

    public final SushiButton saveButton;

    public final FrameLayout customTimingLayout;

    public final FrameLayout optionsLayout;

    public final SushiTextView infoText1;

    public final TextInputLayout collectionNameInput;

    public final SushiTextView pageTitleText;

    public final SushiTextView titleText;

    public final SushiTextView itemText;

    public final SushiTextView footerText;

    public final View container;

    public final SushiTextView editText;

    public final ProgressBar progressBar;

    public final FrameLayout rootLayout;

    public BottomSheetCollectionNameInputBinding(@NonNull FrameLayout rootView, TextInputEditText textInputEditText, SushiButton actionButton, ImageView ivClose, SushiButton saveButton, FrameLayout customTimingLayout, FrameLayout optionsLayout, SushiTextView infoText1, TextInputLayout collectionNameInput, SushiTextView pageTitleText, SushiTextView titleText, SushiTextView itemText, SushiTextView footerText, View container, SushiTextView editText, ProgressBar progressBar, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.textInputEditText = textInputEditText;
        this.actionButton = actionButton;
        this.ivClose = ivClose;
        this.saveButton = saveButton;
        this.customTimingLayout = customTimingLayout;
        this.optionsLayout = optionsLayout;
        this.infoText1 = infoText1;
        this.collectionNameInput = collectionNameInput;
        this.pageTitleText = pageTitleText;
        this.titleText = titleText;
        this.itemText = itemText;
        this.footerText = footerText;
        this.container = container;
        this.editText = editText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetCollectionNameInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCollectionNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_collection_name_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCollectionNameInputBinding bind(@NonNull View rootView) {
        TextInputEditText textInputEditText = rootView.findViewById(R.id.textInputEditText);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiButton saveButton = rootView.findViewById(R.id.saveButton);
        FrameLayout customTimingLayout = rootView.findViewById(R.id.customTimingLayout);
        FrameLayout optionsLayout = rootView.findViewById(R.id.optionsLayout);
        SushiTextView infoText1 = rootView.findViewById(R.id.infoText1);
        TextInputLayout collectionNameInput = rootView.findViewById(R.id.collectionNameInput);
        SushiTextView pageTitleText = rootView.findViewById(R.id.pageTitleText);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        SushiTextView itemText = rootView.findViewById(R.id.itemText);
        SushiTextView footerText = rootView.findViewById(R.id.footerText);
        View container = rootView.findViewById(R.id.container);
        SushiTextView editText = rootView.findViewById(R.id.editText);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        FrameLayout rootLayout = rootView.findViewById(R.id.rootLayout);
        return new BottomSheetCollectionNameInputBinding((FrameLayout) rootView, textInputEditText, actionButton, ivClose, saveButton, customTimingLayout, optionsLayout, infoText1, collectionNameInput, pageTitleText, titleText, itemText, footerText, container, editText, progressBar, rootLayout);
    }
}
