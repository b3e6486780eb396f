/*
 * Abstract data-binding base that keeps one image view, one text view and a public view model
 * field for subclasses to bind; the 1 passed to ViewDataBinding reserves a single observable local
 * field slot.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    public com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel viewModel;

    public ImageTextBinding(final Object bindingComponent, final View view, final TextView textView, final ImageView imageView) {
        super(bindingComponent, view, 1);
        this.textView = textView;
        this.imageView = imageView;
    }
}
