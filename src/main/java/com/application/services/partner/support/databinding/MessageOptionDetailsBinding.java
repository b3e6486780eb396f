package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the message_option_details layout; a view whose id the inflated layout lacks stays null.
 */
public final class MessageOptionDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final View it;

    public final View demoSeparator;

    public final View ivDetailDemo;

    public final View tvDetailMessage;

    public MessageOptionDetailsBinding(@NonNull ConstraintLayout rootView, View it, View demoSeparator, View ivDetailDemo, View tvDetailMessage) {
        this.rootView = rootView;
        this.it = it;
        this.demoSeparator = demoSeparator;
        this.ivDetailDemo = ivDetailDemo;
        this.tvDetailMessage = tvDetailMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageOptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageOptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_option_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageOptionDetailsBinding bind(@NonNull View rootView) {
        View it = rootView.findViewById(R.id.it);
        View demoSeparator = rootView.findViewById(R.id.demoSeparator);
        View ivDetailDemo = rootView.findViewById(R.id.ivDetailDemo);
        View tvDetailMessage = rootView.findViewById(R.id.tvDetailMessage);
        return new MessageOptionDetailsBinding((ConstraintLayout) rootView, it, demoSeparator, ivDetailDemo, tvDetailMessage);
    }
}
