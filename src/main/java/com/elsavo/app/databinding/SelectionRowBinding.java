/*
 * Holds the views of a filter option row: a plain view, a checkbox, a radio button, a linear row,
 * a container and the option's icon text. inflate builds the row from adapter_item_filter_option.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class SelectionRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View rowView;
    public final MaterialCheckBox checkBox;
    public final LinearLayoutCompat rowLayout;
    public final ConstraintLayout container;
    public final HPIconTextView iconText;
    public final MaterialRadioButton radioButton;

    static {
        // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and callers
        // read 0 at run time.
        DEFAULT_VALUE = 0;
    }

    public SelectionRowBinding(Object _bindingComponent, View _root, View rowView, MaterialCheckBox checkBox, LinearLayoutCompat rowLayout, ConstraintLayout container, HPIconTextView iconText, MaterialRadioButton radioButton) {
        // 0 observable fields. Both a checkbox and a radio button are held, and this class sets
        // neither one's visibility.
        super(_bindingComponent, _root, 0);
        this.rowView = rowView;
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.container = container;
        this.iconText = iconText;
        this.radioButton = radioButton;
    }

    /**
     * Inflates adapter_item_filter_option and binds it with the default binding component.
     */
    public static SelectionRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns the library's binding for this layout, added to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_filter_option, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The optionNameHitv view. */
    public HPIconTextView getOptionNameHitv() {
        // optionNameHitv is iconText, the only icon text in the row.
        return iconText;
    }
}
