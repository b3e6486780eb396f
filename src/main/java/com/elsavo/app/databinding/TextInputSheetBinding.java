/*
 * Holds a text input, its layout and a clear icon for a ViewDataBinding with no observable fields.
 * A static inflate method builds the binding through inflateInternal with the default binding
 * component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class TextInputSheetBinding extends ViewDataBinding {
    /**
     * Set to zero by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final HPIconTextView clearIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextInputSheetBinding(Object _bindingComponent, View _root,
        TextInputEditText inputEdit, TextInputLayout inputLayout, HPIconTextView clearIcon) {
        // Zero local fields, so the base registers no field listeners.
        super(_bindingComponent, _root, 0);
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.clearIcon = clearIcon;
    }

    /**
     * Inflates view_outlet_document_item and binds it with the default binding component.
     */
    public static TextInputSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, the inflated view is not added to root, though root can
        // still supply layout parameters; the binding type is inferred from the return type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_outlet_document_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
