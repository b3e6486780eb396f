/*
 * Abstract data binding for a radio option row, holding a container, an HPRadioButton, and leading
 * and trailing icon-text views. The class itself declares no inflate method.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPRadioButton;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final HPIconTextView leadingIcon;
    public final ConstraintLayout container;
    public final HPRadioButton radioButton;
    public final HPIconTextView trailingIcon;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RadioOptionBinding(Object _bindingComponent, View _root, HPIconTextView leadingIcon, ConstraintLayout container,
                                 HPRadioButton radioButton, HPIconTextView trailingIcon) {
        // Zero local fields, as in LOCAL_FIELD_COUNT, means no observable data is watched.
        super(_bindingComponent, _root, 0);
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.radioButton = radioButton;
        this.trailingIcon = trailingIcon;
    }
}
