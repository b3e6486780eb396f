package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_hp_item_text_image_1: an image and a label inside a container.
 */
public abstract class HPTextImageType1Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZRoundedImageView imageView;
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView labelTv;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    public HPTextImageType1Binding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.zomato.ui.atomiclib.atom.ZRoundedImageView imageView
        , @NonNull final com.zomato.ui.atomiclib.atom.ZTextView labelTv
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat container
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.labelTv = labelTv;
        this.container = container;
    }

    /**
     * Inflates adapter_hp_item_text_image_1 and binds it with the default binding component.
     */
    public static HPTextImageType1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text_image_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
