package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the layout bound by ProductItemBinding, one field per view with an id (named after the id), in the
 * order that ProductItemBinding passes them.
 */
public abstract class DetailsDataBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView productIv;
    @NonNull
    public final HPTextView productTitleHtv;
    @NonNull
    public final HPTextView quantityHtv;
    @NonNull
    public final View viewLine;

    public DetailsDataBinding(Object _bindingComponent, View _root, HPImageView productIv, HPTextView productTitleHtv, HPTextView quantityHtv, View viewLine) {
        super(_bindingComponent, _root, 0);
        this.productIv = productIv;
        this.productTitleHtv = productTitleHtv;
        this.quantityHtv = quantityHtv;
        this.viewLine = viewLine;
    }
}
