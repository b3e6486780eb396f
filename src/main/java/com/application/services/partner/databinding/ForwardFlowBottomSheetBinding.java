/*
 * Wraps an inflated sheet layout and hands out its root and one inner view. The int viewType fixed
 * at construction decides which class getRoot casts the root to. inflate builds the only variant
 * made here: viewType 0, with secondView set to the R.id.container view.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class ForwardFlowBottomSheetBinding implements ViewBinding {
    // Selects which layout variant this binding wraps, and so the type of the root view.
    public final int viewType;

    /**
     * Root of the inflated layout. getRoot and getConstraintLayout cast it according to viewType,
     * so its class must match the variant or a ClassCastException follows.
     */
    public final View rootView;

    public final View secondView;

    public ForwardFlowBottomSheetBinding(View rootView, View secondView, int viewType) {
        super();
        this.viewType = viewType;
        this.rootView = rootView;
        this.secondView = secondView;
    }

    /**
     * The forward-flow sheet (viewType 0): a ConstraintLayout root whose FrameLayout (R.id.container)
     * hosts the sheet's pages, held in secondView.
     */
    public static ForwardFlowBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.forward_flow_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ForwardFlowBottomSheetBinding(root, root.findViewById(R.id.container), 0);
    }

    /**
     * Casts the root to ConstraintLayout for every viewType, so it throws ClassCastException when
     * the root is another class.
     */
    public ConstraintLayout getConstraintLayout() {
        View root = this.rootView;
        switch(this.viewType) {
            case 0: {
                return ((ConstraintLayout)root);
            }
            case 1: {
                return ((ConstraintLayout)root);
            }
            default: {
                return ((ConstraintLayout)root);
            }
        }
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        View root = this.rootView;
        // viewType 0, 1 and 3 go through getConstraintLayout, 2 casts to ProgressBar and any other
        // value casts to FrameLayout; a binding from inflate takes case 0.
        switch(this.viewType) {
            case 0: {
                return this.getConstraintLayout();
            }
            case 1: {
                return this.getConstraintLayout();
            }
            case 2: {
                return ((ProgressBar)root);
            }
            case 3: {
                return this.getConstraintLayout();
            }
            default: {
                return ((FrameLayout)root);
            }
        }
    }
}
