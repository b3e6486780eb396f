/*
 * Holds six views of a row layout as final fields set once by the constructor: a radio button, a
 * text input, a caption, a divider, a spacer and their container. No observable local fields are
 * registered. inflate creates an instance for that layout with the default binding component, and
 * two getters return existing fields under layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class RadioInputBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RadioInputBinding(Object bindingComponent, View root, View dividerView, AppCompatEditText inputField, ConstraintLayout rootContainer, MaterialRadioButton selectRadio, Space spacerView, HPIconTextView captionText) {
        super(bindingComponent, root, 0);

        this.dividerView = dividerView;

        this.inputField = inputField;

        this.rootContainer = rootContainer;

        this.selectRadio = selectRadio;

        this.spacerView = spacerView;

        this.captionText = captionText;
    }

    // fields
    public final View dividerView;

    public final AppCompatEditText inputField;

    public final ConstraintLayout rootContainer;

    public final MaterialRadioButton selectRadio;

    public final Space spacerView;

    public final HPIconTextView captionText;

    /**
     * Inflates adapter_item_reason and binds it with the default binding component.
     */
    public static RadioInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is whatever binding the default component builds for this layout, cast to
        // RadioInputBinding through the generic return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_reason, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The radioButtonMrb view. */
    public MaterialRadioButton getRadioButtonMrb() {
        // Returns the same object as selectRadio; both names reach one radio button.
        return selectRadio;
    }

    /** The textHitv view. */
    public HPIconTextView getTextHitv() {
        // Returns the same object as captionText.
        return captionText;
    }
}
