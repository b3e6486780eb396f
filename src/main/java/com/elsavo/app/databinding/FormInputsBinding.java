/*
 * Abstract view holder for a form row with a check box, a container and two parallel input groups.
 * Each group is an edit field, a label text and a detail text. A subclass constructor fills the
 * final fields once, and inflate builds the layout through the data binding library, which picks
 * the concrete binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class FormInputsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final HPTextView firstDetail;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final HPTextView secondDetail;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Each first/second pair shares a type, so swapping two arguments still compiles. Only the
     * parameter position decides which view becomes first and which becomes second.
     */
    public FormInputsBinding(Object bindingComponent, View root, AppCompatCheckBox checkBox, ConstraintLayout container, TextInputEditText firstInput, TextInputEditText secondInput, AppCompatTextView firstText, AppCompatTextView secondText, HPTextView firstDetail, HPTextView secondDetail) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.container = container;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
    }

    /**
     * Inflates adapter_item_hp_choose_outlets and binds it with the default binding component.
     */
    public static FormInputsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The layout must be bound to a subclass of this type, because the generic result is cast
        // to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_choose_outlets, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
