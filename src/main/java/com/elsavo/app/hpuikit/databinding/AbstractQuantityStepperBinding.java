/*
 * Keeps typed references to a quantity stepper's views. The ideal state has an add image and a
 * text. The active state has minus and plus images in frame containers, an edit text and a
 * progress bar. A subclass locates the views and passes them in, and inflate builds a binding from
 * layout_hp_add_to_cart_v2 via ViewDataBinding.inflateInternal. Nothing here switches between the
 * two states; the fields and five id-named getters only hand callers the views.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AbstractQuantityStepperBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    @NonNull
    public final ConstraintLayout activeStateLayout;
    @NonNull
    public final HPImageView addButton;
    @NonNull
    public final ConstraintLayout idealStateLayout;
    @NonNull
    public final HPIconTextView idealStateText;
    @NonNull
    public final HPEditText inputText;
    @NonNull
    public final FrameLayout minusContainer;
    @NonNull
    public final HPImageView minusButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout plusContainer;
    @NonNull
    public final HPImageView plusButton;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Three parameters are ConstraintLayout, three are HPImageView and two are FrameLayout. A
     * misordered argument among those still compiles, so order must follow the parameter list
     * exactly.
     */
    public AbstractQuantityStepperBinding(Object _bindingComponent, View _root,
            ConstraintLayout activeStateLayout, HPImageView addButton, ConstraintLayout idealStateLayout,
            HPIconTextView idealStateText, HPEditText inputText, FrameLayout minusContainer,
            HPImageView minusButton, ConstraintLayout rootLayout, FrameLayout plusContainer,
            HPImageView plusButton, ProgressBar progressBar) {
        // No observed data fields; the base class sets up no change tracking.
        super(_bindingComponent, _root, 0);
        this.activeStateLayout = activeStateLayout;
        this.addButton = addButton;
        this.idealStateLayout = idealStateLayout;
        this.idealStateText = idealStateText;
        this.inputText = inputText;
        this.minusContainer = minusContainer;
        this.minusButton = minusButton;
        this.rootLayout = rootLayout;
        this.plusContainer = plusContainer;
        this.plusButton = plusButton;
        this.progressBar = progressBar;
    }

    /**
     * Inflates layout_hp_add_to_cart_v2 and binds it with the default binding component.
     */
    public static AbstractQuantityStepperBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot false, root only provides
        // layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.layout_hp_add_to_cart_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The addHiv view. */
    public HPImageView getAddHiv() {
        return addButton;
    }

    /** The idealStateHitv view. */
    public HPIconTextView getIdealStateHitv() {
        return idealStateText;
    }

    /** The inputEt view. */
    public HPEditText getInputEt() {
        return inputText;
    }

    /** The minusHpiv view. */
    public HPImageView getMinusHpiv() {
        return minusButton;
    }

    /** The plusHpiv view. */
    public HPImageView getPlusHpiv() {
        return plusButton;
    }
}
