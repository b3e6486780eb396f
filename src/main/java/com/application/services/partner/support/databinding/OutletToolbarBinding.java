package com.application.services.partner.support.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The toolbar views of the outlet name and location screen: the FSSAI attachment row and the
 * toolbar action (text and icon in their container).
 */
public final class OutletToolbarBinding implements ViewBinding {
    private final View rootView;
    public final SushiTextView attachmentText;
    public final ConstraintLayout attachmentContainer;
    public final View actionContainer;
    public final SushiTextView actionText;
    public final View actionIcon;

    public OutletToolbarBinding(View rootView, SushiTextView attachmentText, ConstraintLayout attachmentContainer, View actionContainer, SushiTextView actionText, View actionIcon) {
        this.rootView = rootView;
        this.attachmentText = attachmentText;
        this.attachmentContainer = attachmentContainer;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutletToolbarBinding bind(@NonNull View rootView) {
        SushiTextView attachmentText = rootView.findViewById(R.id.attachment_text);
        ConstraintLayout attachmentContainer = rootView.findViewById(R.id.attachment_container);
        View actionContainer = rootView.findViewById(R.id.action_container);
        SushiTextView actionText = rootView.findViewById(R.id.action_text);
        View actionIcon = rootView.findViewById(R.id.action_icon);
        return new OutletToolbarBinding(rootView, attachmentText, attachmentContainer, actionContainer, actionText, actionIcon);
    }
}
