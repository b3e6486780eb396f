/*
 * Abstract holder for a slab-charge row's three views; SlabChargeBinding fills them from slots 2,
 * 1 and 0, and the super call passes 0, so no fields are observed.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class SlabChargeBindingBase extends ViewDataBinding {
    @NonNull
    public final HPIconTextView chargeIcon;
    public static final int noFlags;
    @NonNull
    public final HPTextView slabText;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        noFlags = 0;
    }

    /**
     * Stores the views exactly as given, with no null checks.
     */
    public SlabChargeBindingBase(@Nullable Object bindingComponent, @Nullable View root, @NonNull HPIconTextView chargeIcon, @NonNull HPTextView slabText, @NonNull ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.chargeIcon = chargeIcon;
        this.slabText = slabText;
        this.rootLayout = rootLayout;
    }
}
