/*
 * Holds the add button, the added button and the progress bar of an add-item view as final fields.
 * A concrete binding finds these views in its layout and passes them to this constructor. No
 * observable fields are declared, so the local field count is zero.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class AddItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView addButton;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView addedButton;
    public final ProgressBar progressBar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AddItemBindingBase(Object _bindingComponent, View _root, HPIconTextView addButton,
            HPIconTextView addedButton, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.addedButton = addedButton;
        this.progressBar = progressBar;
    }
}
