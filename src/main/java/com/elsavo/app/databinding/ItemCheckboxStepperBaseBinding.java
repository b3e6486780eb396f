package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_hp_item_checkbox_stepper_1: a checkbox with its title and a quantity stepper.
 */
public abstract class ItemCheckboxStepperBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final com.elsavo.app.hpuikit.molecule.HPStepperView stepperView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView titleTv;

    public ItemCheckboxStepperBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.zomato.ui.atomiclib.atom.ZCheckBox checkBox
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , @NonNull final com.elsavo.app.hpuikit.molecule.HPStepperView stepperView
        , @NonNull final com.zomato.ui.atomiclib.atom.ZTextView titleTv
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.stepperView = stepperView;
        this.titleTv = titleTv;
    }

    /**
     * Inflates adapter_hp_item_checkbox_stepper_1 and binds it with the default binding component.
     */
    public static ItemCheckboxStepperBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_checkbox_stepper_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
