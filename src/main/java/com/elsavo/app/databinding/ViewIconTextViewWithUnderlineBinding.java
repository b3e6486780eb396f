package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of view_icon_text_view_with_underline: an icon and a text over an underline.
 */
public final class ViewIconTextViewWithUnderlineBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** underline_view. */
    @NonNull
    public final android.view.View underlineView;

    /** icon_ziv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView ivLeftWithUnderline;

    /** text_ztv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView tvCenterWithUnderline;

    private ViewIconTextViewWithUnderlineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View underlineView, @NonNull com.zomato.ui.atomiclib.atom.ZRoundedImageView ivLeftWithUnderline, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvCenterWithUnderline) {
        this.rootView = rootView;
        this.underlineView = underlineView;
        this.ivLeftWithUnderline = ivLeftWithUnderline;
        this.tvCenterWithUnderline = tvCenterWithUnderline;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIconTextViewWithUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates view_icon_text_view_with_underline into parent, attaching it when attachToParent. */
    @NonNull
    public static ViewIconTextViewWithUnderlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_icon_text_view_with_underline, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated view_icon_text_view_with_underline. */
    @NonNull
    public static ViewIconTextViewWithUnderlineBinding bind(@NonNull View rootView) {
        android.view.View underlineView = rootView.findViewById(R.id.underline_view);
        com.zomato.ui.atomiclib.atom.ZRoundedImageView ivLeftWithUnderline = rootView.findViewById(R.id.icon_ziv);
        com.zomato.ui.atomiclib.atom.ZTextView tvCenterWithUnderline = rootView.findViewById(R.id.text_ztv);
        return new ViewIconTextViewWithUnderlineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, underlineView, ivLeftWithUnderline, tvCenterWithUnderline);
    }
}
