package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of view_contact_us_item: a contact row, its icon glyph (icon_font_tv, read as label) and its text (text_hitv, read as actionIcon).
 */
public final class ViewContactUsItemBinding implements ViewBinding {

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /** The root view. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /** icon_font_tv. */
    @NonNull
    public final android.widget.TextView label;

    /** text_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon;

    private ViewContactUsItemBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull android.widget.TextView label, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.label = label;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewContactUsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates view_contact_us_item into parent, attaching it when attachToParent. */
    @NonNull
    public static ViewContactUsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_contact_us_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated view_contact_us_item. */
    @NonNull
    public static ViewContactUsItemBinding bind(@NonNull View rootView) {
        android.widget.TextView label = rootView.findViewById(R.id.icon_font_tv);
        com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon = rootView.findViewById(R.id.text_hitv);
        return new ViewContactUsItemBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, label, actionIcon);
    }
}
