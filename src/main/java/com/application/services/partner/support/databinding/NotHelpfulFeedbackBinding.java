package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the not_helpful_feedback layout; a view whose id the inflated layout lacks stays null.
 */
public final class NotHelpfulFeedbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final TextInputEditText etIssue;

    public final SushiButton btnSubmit;

    public final SushiButton submitButton;

    public NotHelpfulFeedbackBinding(@NonNull FrameLayout rootView, TextInputEditText etIssue, SushiButton btnSubmit, SushiButton submitButton) {
        this.rootView = rootView;
        this.etIssue = etIssue;
        this.btnSubmit = btnSubmit;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotHelpfulFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotHelpfulFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.not_helpful_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotHelpfulFeedbackBinding bind(@NonNull View rootView) {
        TextInputEditText etIssue = rootView.findViewById(R.id.etIssue);
        SushiButton btnSubmit = rootView.findViewById(R.id.btnSubmit);
        SushiButton submitButton = rootView.findViewById(R.id.submitButton);
        return new NotHelpfulFeedbackBinding((FrameLayout) rootView, etIssue, btnSubmit, submitButton);
    }
}
