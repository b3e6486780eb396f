/*
 * Holds the views of a place-order layout: root, image, header icon text, place-order view, action
 * text and an item list. A subclass supplies them, and the constructor keeps them in final fields.
 * With no inflate method or getters here, instances come from a subclass constructor, which is the
 * only way to build an abstract class.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public abstract class AbstractPlaceOrderBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPIconTextView headerIcon;
    @NonNull
    public final HPPlaceOrderView placeOrderView;
    @NonNull
    public final HPIconTextView actionText;
    @NonNull
    public final RecyclerView itemsList;

    /**
     * headerIcon and actionText are both HPIconTextView, so only their position keeps them apart.
     * A swap would compile and bind each field to the other view.
     */
    public AbstractPlaceOrderBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, HPImageView imageView, HPIconTextView headerIcon,
            HPPlaceOrderView placeOrderView, HPIconTextView actionText, RecyclerView itemsList) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.headerIcon = headerIcon;
        this.placeOrderView = placeOrderView;
        this.actionText = actionText;
        this.itemsList = itemsList;
    }
}
