/*
 * Holds a ConstraintLayout screen that nests two other bindings, a CheckoutFormBinding in
 * contentBinding and a SupportFormBinding in footerBinding, alongside lists, a stepper, a toolbar
 * and a fragment container. There is no bind method, so whoever builds it must supply nested
 * bindings that are already built. getRoot returns only the outer root; the nested bindings' views
 * are reached through their own fields.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.stepper.VerticalStepperView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class StepperScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView itemsList;
    public final SushiButton submitButton;
    public final LineSeparator divider;
    public final CheckoutFormBinding contentBinding;
    public final SupportFormBinding footerBinding;
    public final NoContentView emptyView;
    public final FrameLayout fragmentContainer;
    public final VerticalStepperView stepperView;
    public final RecyclerView stepsList;
    public final Toolbar toolbar;

    /**
     * Stores every argument as given without checking it; itemsList and stepsList are both
     * RecyclerViews, so only their position in the argument list decides which is which.
     */
    public StepperScreenBinding(ConstraintLayout root, RecyclerView itemsList, SushiButton submitButton, LineSeparator divider, CheckoutFormBinding contentBinding, SupportFormBinding footerBinding, NoContentView emptyView, FrameLayout fragmentContainer, VerticalStepperView stepperView, RecyclerView stepsList, Toolbar toolbar) {
        this.root = root;
        this.itemsList = itemsList;
        this.submitButton = submitButton;
        this.divider = divider;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.emptyView = emptyView;
        this.fragmentContainer = fragmentContainer;
        this.stepperView = stepperView;
        this.stepsList = stepsList;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
