package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_hp_debug: the back button, the debug/release URL radio group, the routing context input and the save button.
 */
public abstract class DebugSettingsBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView ivBack;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPRadioButton rbDeV;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPRadioButton rbProd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etProcessURL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttProcessURL;
    @NonNull
    public final android.widget.RadioGroup rgUrls;

    public DebugSettingsBindingBase(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView ivBack
        , @NonNull final com.elsavo.app.hpuikit.atom.HPRadioButton rbDeV
        , @NonNull final com.elsavo.app.hpuikit.atom.HPRadioButton rbProd
        , @NonNull final androidx.appcompat.widget.AppCompatEditText etProcessURL
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout buttProcessURL
        , @NonNull final android.widget.RadioGroup rgUrls
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.rbDeV = rbDeV;
        this.rbProd = rbProd;
        this.etProcessURL = etProcessURL;
        this.buttProcessURL = buttProcessURL;
        this.rgUrls = rgUrls;
    }

    /**
     * Inflates activity_hp_debug and binds it with the default binding component.
     */
    public static DebugSettingsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_debug, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
