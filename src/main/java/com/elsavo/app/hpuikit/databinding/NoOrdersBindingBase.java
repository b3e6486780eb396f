/*
 * Abstract binding base that exposes a single view as titleText; NoOrdersBinding2 fills it from
 * slot 3 of its mapped array, and the super call passes 0, so no observable fields are tracked.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class NoOrdersBindingBase extends ViewDataBinding {
    @NonNull
    public final HPTextView titleText;

    public NoOrdersBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull HPTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }
}
