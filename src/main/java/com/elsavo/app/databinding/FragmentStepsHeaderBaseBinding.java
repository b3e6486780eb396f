package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Views of the layout bound by FragmentStepsHeaderBinding, one field per view with an id (named after the id), in the
 * order that FragmentStepsHeaderBinding passes them.
 */
public abstract class FragmentStepsHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView backHiv;
    @NonNull
    public final HPImageView bgImage;
    @NonNull
    public final HPIconTextView headerHitv;
    @NonNull
    public final HPImageView headerImage;
    @NonNull
    public final RecyclerView stepsRv;
    @NonNull
    public final HPIconTextView subHeaderHitv;
    @NonNull
    public final HPIconTextView tagHitv;

    public FragmentStepsHeaderBaseBinding(Object _bindingComponent, View _root, HPImageView backHiv, HPImageView bgImage, HPIconTextView headerHitv, HPImageView headerImage, RecyclerView stepsRv, HPIconTextView subHeaderHitv, HPIconTextView tagHitv) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.bgImage = bgImage;
        this.headerHitv = headerHitv;
        this.headerImage = headerImage;
        this.stepsRv = stepsRv;
        this.subHeaderHitv = subHeaderHitv;
        this.tagHitv = tagHitv;
    }
}
