package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout bound by ItemBannerBinding, one field per view with an id (named after the id), in the
 * order that ItemBannerBinding passes them.
 */
public abstract class ItemBannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bannerRv;

    public ItemBannerBaseBinding(Object _bindingComponent, View _root, RecyclerView bannerRv) {
        super(_bindingComponent, _root, 0);
        this.bannerRv = bannerRv;
    }

    /**
     * Inflates adapter_item_hp_carousal_banners and binds it with the default binding component.
     */
    public static ItemBannerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_carousal_banners, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
