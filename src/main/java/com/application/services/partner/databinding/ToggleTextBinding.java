package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by two container types; layoutVariant chooses which cast getRoot applies.
 */
public final class ToggleTextBinding implements ViewBinding {
    public final int layoutVariant;
    public final ViewGroup containerView;
    public final View dividerView;
    public final Object extraHolder;
    public final AppCompatTextView labelText;

    @Override
    public View getRoot() {
        // 0 means the container is a ConstraintLayout. Any other value is treated as a
        // LinearLayoutCompat, so a wrong variant surfaces as a ClassCastException.
        int variant = this.layoutVariant;
        ViewGroup containerView = this.containerView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) containerView;
            default:
                return (LinearLayoutCompat) containerView;
        }
    }

    /**
     * The int is the last argument and is stored as given, with no range check.
     */
    public ToggleTextBinding(ViewGroup containerView, View dividerView, View extraHolder, AppCompatTextView labelText, Object dividerVar, View extraHolderVar, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.containerView = containerView;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.extraHolder = dividerVar;
    }
}
