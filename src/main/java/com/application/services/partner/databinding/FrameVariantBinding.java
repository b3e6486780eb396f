package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding reused by three layouts; variant selects the root cast in getRoot.
 */
public final class FrameVariantBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup containerView;
    public final View firstView;
    public final View secondView;

    @Override
    public View getRoot() {
        ViewGroup containerView = this.containerView;
        int variant = this.variant;
        // 0 and 1 both mean a ConstraintLayout root. Every other value, including negatives, is
        // cast to FrameLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) containerView;
            case 1:
                return (ConstraintLayout) containerView;
            default:
                return (FrameLayout) containerView;
        }
    }

    /**
     * The variant comes last and is not checked against the real container type.
     */
    public FrameVariantBinding(ViewGroup containerView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.containerView = containerView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
