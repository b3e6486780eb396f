/*
 * Binds a layout whose root type is chosen by variant: 0 and 1 are ConstraintLayouts, and any
 * other value is a FrameLayout. inflate builds variant 0 from the survey bottom sheet.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class FrameVariantBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup containerView;
    public final View firstView;
    public final View secondView;

    @Override
    public View getRoot() {
        ViewGroup containerView = this.containerView;
        int variant = this.variant;
        // The cast must match the root actually stored, or getRoot throws ClassCastException.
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
     * The survey sheet (variant 0): a ConstraintLayout root holding the sheet header (bound by
     * BottomSheetBinding.bind on the same root) and the survey list (R.id.rvSurvey) in firstView.
     */
    public static FrameVariantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.survey_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The survey list is stored without a null check, so a missing R.id.rvSurvey leaves
        // firstView null; secondView is left null for this layout.
        return new FrameVariantBinding((ViewGroup) root, root.findViewById(R.id.rvSurvey), null, 0);
    }

    public FrameVariantBinding(ViewGroup containerView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.containerView = containerView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
