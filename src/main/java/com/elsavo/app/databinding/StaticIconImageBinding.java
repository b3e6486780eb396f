/*
 * Keeps the static icon and rounded image of the adapter_hp_item_image layout; inflate builds the
 * view tree and binding through the data binding library, and the constructor stores the two views
 * after building the base with no observable fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;

public abstract class StaticIconImageBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final StaticIconView icon;
    public final ZRoundedImageView image;

    public StaticIconImageBinding(Object bindingComponent,
                                  View root,
                                  StaticIconView icon,
                                  ZRoundedImageView image) {
        super(bindingComponent, root, DEFAULT_FLAG);
        this.icon = icon;
        this.image = image;
    }

    /**
     * Inflates adapter_hp_item_image and binds it with the default binding component.
     */
    public static StaticIconImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to StaticIconImageBinding, so the layout's binding must be
        // this class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_image, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
