package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by RatingItemBinding, one field per view with an id (named after the id), in the
 * order that RatingItemBinding passes them.
 */
public abstract class BaseRatingItemBinding extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView descriptionHitv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView imageHiv;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView leftHitv;
    @NonNull
    public final androidx.constraintlayout.widget.Group ratingGp;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat ratingLl;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView rightHitv;

    public BaseRatingItemBinding(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPIconTextView descriptionHitv, com.elsavo.app.hpuikit.atom.HPImageView imageHiv, com.elsavo.app.hpuikit.atom.HPIconTextView leftHitv, androidx.constraintlayout.widget.Group ratingGp, androidx.appcompat.widget.LinearLayoutCompat ratingLl, com.elsavo.app.hpuikit.atom.HPIconTextView rightHitv) {
        super(_bindingComponent, _root, 0);
        this.descriptionHitv = descriptionHitv;
        this.imageHiv = imageHiv;
        this.leftHitv = leftHitv;
        this.ratingGp = ratingGp;
        this.ratingLl = ratingLl;
        this.rightHitv = rightHitv;
    }
}
