package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by AddressCardBinding, one field per view with an id (named after the id), in the
 * order that AddressCardBinding passes them.
 */
public abstract class AddressCardBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView addressHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView locationHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView locationHiv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView numberHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView rightHiv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView userHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView userHiv;
    @NonNull
    public final com.google.android.material.card.MaterialCardView userMcv;

    public AddressCardBindingBase(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPIconTextView addressHitv, com.elsavo.app.hpuikit.atom.HPIconTextView locationHitv, com.elsavo.app.hpuikit.atom.HPImageView locationHiv, com.elsavo.app.hpuikit.atom.HPIconTextView numberHitv, com.elsavo.app.hpuikit.atom.HPImageView rightHiv, com.elsavo.app.hpuikit.atom.HPIconTextView userHitv, com.elsavo.app.hpuikit.atom.HPImageView userHiv, com.google.android.material.card.MaterialCardView userMcv) {
        super(_bindingComponent, _root, 0);
        this.addressHitv = addressHitv;
        this.locationHitv = locationHitv;
        this.locationHiv = locationHiv;
        this.numberHitv = numberHitv;
        this.rightHiv = rightHiv;
        this.userHitv = userHitv;
        this.userHiv = userHiv;
        this.userMcv = userMcv;
    }
}
