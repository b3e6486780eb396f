package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_item_hp_notification: an image and three texts, in layout order.
 */
public abstract class ImageTextBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView secondTextView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView thirdTextView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView firstTextView;

    public ImageTextBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView imageView
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView secondTextView
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView thirdTextView
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView firstTextView
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.firstTextView = firstTextView;
    }

    /**
     * Inflates adapter_item_hp_notification and binds it with the default binding component.
     */
    public static ImageTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_notification, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
