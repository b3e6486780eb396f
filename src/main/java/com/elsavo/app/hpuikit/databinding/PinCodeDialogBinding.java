/*
 * Abstract data binding for the view_hp_pincode_pop_up layout. Fifteen view fields cover the
 * header, the middle content, the PIN input with its error text and tooltip view, the cancel and
 * OK text views, a progress bar and the root container. The static inflate builds a concrete
 * binding, and the getters return the same field objects under names taken from the layout ids.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class PinCodeDialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final HPTextView cancelButton;
    public final HPTextView descriptionText;
    public final ConstraintLayout headerContainer;
    public final HPTextView headerText;
    public final HPImageView icon;
    /**
     * In PinCodeDialogBindingImpl this field is the middle_cl view from slot 2, not
     * middle_container, which is the scroll view in slot 1.
     */
    public final ConstraintLayout middleContainer;
    public final HPTextView okButton;
    public final AppCompatTextView pinErrorText;
    public final TextInputEditText pinInput;
    public final HPTextInputLayout pinInputLayout;
    /**
     * Held as a plain View; PinCodeDialogBindingImpl casts slot 10 only to View, so any view type
     * is accepted there.
     */
    public final View pinTooltipView;
    public final ProgressBar progressBar;
    public final HPTextView subHeaderOneText;
    public final HPTextView subHeaderTwoText;
    public final RelativeLayout container;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments arrive in the order PinCodeDialogBindingImpl casts them from its mapped array, and
     * the last one, container, is that array's root in slot 0.
     */
    public PinCodeDialogBinding(Object _bindingComponent, View _root, HPTextView cancelButton, HPTextView descriptionText,
                                   ConstraintLayout headerContainer, HPTextView headerText, HPImageView icon, ConstraintLayout middleContainer, HPTextView okButton,
                                   AppCompatTextView pinErrorText, TextInputEditText pinInput, HPTextInputLayout pinInputLayout, View pinTooltipView,
                                   ProgressBar progressBar, HPTextView subHeaderOneText, HPTextView subHeaderTwoText, RelativeLayout container) {
        // Zero local fields means the binding watches no observable data.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.headerContainer = headerContainer;
        this.headerText = headerText;
        this.icon = icon;
        this.middleContainer = middleContainer;
        this.okButton = okButton;
        this.pinErrorText = pinErrorText;
        this.pinInput = pinInput;
        this.pinInputLayout = pinInputLayout;
        this.pinTooltipView = pinTooltipView;
        this.progressBar = progressBar;
        this.subHeaderOneText = subHeaderOneText;
        this.subHeaderTwoText = subHeaderTwoText;
        this.container = container;
    }

    /**
     * Inflates view_hp_pincode_pop_up and binds it with the default binding component.
     */
    public static PinCodeDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, the inflated view is not added to root, and root, when given,
        // only supplies LayoutParams for it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_pincode_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The descriptionHtv view. */
    public HPTextView getDescriptionHtv() {
        return descriptionText;
    }

    /** The middleCl view. */
    public ConstraintLayout getMiddleCl() {
        return middleContainer;
    }

    /** The pinTiet view. */
    public TextInputEditText getPinTiet() {
        return pinInput;
    }

    /** The subHeaderOneHtv view. */
    public HPTextView getSubHeaderOneHtv() {
        return subHeaderOneText;
    }

    /** The subHeaderTwoHtv view. */
    public HPTextView getSubHeaderTwoHtv() {
        return subHeaderTwoText;
    }
}
