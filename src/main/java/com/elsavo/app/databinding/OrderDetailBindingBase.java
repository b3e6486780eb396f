package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by OrderDetailBinding, one field per view with an id (named after the id), in the
 * order that OrderDetailBinding passes them.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvDate;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvItems;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvOrderNo;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvOtp;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvPrice;

    public OrderDetailBindingBase(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPTextView tvDate, com.elsavo.app.hpuikit.atom.HPTextView tvItems, com.elsavo.app.hpuikit.atom.HPTextView tvOrderNo, com.elsavo.app.hpuikit.atom.HPTextView tvOtp, com.elsavo.app.hpuikit.atom.HPTextView tvPrice) {
        super(_bindingComponent, _root, 0);
        this.tvDate = tvDate;
        this.tvItems = tvItems;
        this.tvOrderNo = tvOrderNo;
        this.tvOtp = tvOtp;
        this.tvPrice = tvPrice;
    }
}
