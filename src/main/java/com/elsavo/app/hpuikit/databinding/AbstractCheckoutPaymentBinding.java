/*
 * Holds typed references to the views of a checkout payment layout, so callers reach each view
 * through a field instead of searching the tree. A subclass such as CheckoutPaymentBindingImpl
 * finds the views and passes them to the constructor, which stores each in a final field. The base
 * ViewDataBinding gets the binding component, the root view and a count of zero observed fields.
 * Three getters return tooltip fields under their layout-id names, so each of those views can be
 * reached by two names.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AbstractCheckoutPaymentBinding extends ViewDataBinding {
    /**
     * Matches the 0 given to the base constructor: this binding observes no data fields, so no
     * listener slots are set aside for them.
     */
    public static final int localFieldCount = 0;
    @NonNull
    public final ConstraintLayout cartWrapper;
    @NonNull
    public final HPTextView checkoutText;
    @NonNull
    public final ProgressBar checkoutProgress;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout defaultPaymentMethod;
    @NonNull
    public final HPImageView defaultPaymentMethodIcon;
    @NonNull
    public final HPTextView defaultPaymentMethodSubtitle;
    @NonNull
    public final HPTextView defaultPaymentMethodTitle;
    @NonNull
    public final FrameLayout msgContainer;
    @NonNull
    public final HPIconTextView msgText;
    @NonNull
    public final HPIconTextView paymentDescriptionText;
    @NonNull
    public final LinearLayoutCompat paymentDescriptionLayout;
    @NonNull
    public final ConstraintLayout tooltip;
    @NonNull
    public final ConstraintLayout tooltipContainer;
    @NonNull
    public final HPImageView tooltipIcon;
    @NonNull
    public final HPIconTextView tooltipTagText;
    @NonNull
    public final HPImageView tooltipTagTriangle;

    public AbstractCheckoutPaymentBinding(Object _bindingComponent, View _root,
            ConstraintLayout cartWrapper, HPTextView checkoutText, ProgressBar checkoutProgress,
            ConstraintLayout rootLayout, ConstraintLayout defaultPaymentMethod, HPImageView defaultPaymentMethodIcon,
            HPTextView defaultPaymentMethodSubtitle, HPTextView defaultPaymentMethodTitle, FrameLayout msgContainer,
            HPIconTextView msgText, HPIconTextView paymentDescriptionText,
            LinearLayoutCompat paymentDescriptionLayout, ConstraintLayout tooltip,
            ConstraintLayout tooltipContainer, HPImageView tooltipIcon, HPIconTextView tooltipTagText,
            HPImageView tooltipTagTriangle) {
        // The third argument is the observed-field count. Zero means the base class registers no
        // property listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.cartWrapper = cartWrapper;
        this.checkoutText = checkoutText;
        this.checkoutProgress = checkoutProgress;
        this.rootLayout = rootLayout;
        this.defaultPaymentMethod = defaultPaymentMethod;
        this.defaultPaymentMethodIcon = defaultPaymentMethodIcon;
        this.defaultPaymentMethodSubtitle = defaultPaymentMethodSubtitle;
        this.defaultPaymentMethodTitle = defaultPaymentMethodTitle;
        this.msgContainer = msgContainer;
        this.msgText = msgText;
        this.paymentDescriptionText = paymentDescriptionText;
        this.paymentDescriptionLayout = paymentDescriptionLayout;
        this.tooltip = tooltip;
        this.tooltipContainer = tooltipContainer;
        this.tooltipIcon = tooltipIcon;
        this.tooltipTagText = tooltipTagText;
        this.tooltipTagTriangle = tooltipTagTriangle;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The tooltipCl view. */
    public ConstraintLayout getTooltipCl() {
        return tooltip;
    }

    /** The tooltipTagHitv view. */
    public HPIconTextView getTooltipTagHitv() {
        return tooltipTagText;
    }

    /** The tooltipTagTriangleHpiv view. */
    public HPImageView getTooltipTagTriangleHpiv() {
        return tooltipTagTriangle;
    }
}
