package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by HeaderCtaBindingImpl, one field per view with an id (named after the id), in the
 * order that HeaderCtaBindingImpl passes them.
 */
public abstract class HeaderCtaBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView backHiv;
    @NonNull
    public final HPIconTextView headingHitv;
    @NonNull
    public final HPImageView imageHpiv;
    @NonNull
    public final MaterialButton primaryCtaMb;
    @NonNull
    public final MaterialButton secondaryCtaMb;
    @NonNull
    public final HPIconTextView subHeadingHitv;
    @NonNull
    public final HPIconTextView titleHitv;

    public HeaderCtaBinding(Object _bindingComponent, View _root, HPImageView backHiv, HPIconTextView headingHitv, HPImageView imageHpiv, MaterialButton primaryCtaMb, MaterialButton secondaryCtaMb, HPIconTextView subHeadingHitv, HPIconTextView titleHitv) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.headingHitv = headingHitv;
        this.imageHpiv = imageHpiv;
        this.primaryCtaMb = primaryCtaMb;
        this.secondaryCtaMb = secondaryCtaMb;
        this.subHeadingHitv = subHeadingHitv;
        this.titleHitv = titleHitv;
    }
}
