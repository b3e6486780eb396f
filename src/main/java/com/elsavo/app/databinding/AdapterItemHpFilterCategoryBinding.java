package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

/**
 * Base holding an image, its container and an icon text view, all supplied by the subclass. The 0
 * given to super means no local fields are observed.
 */
public abstract class AdapterItemHpFilterCategoryBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final HPRoundedImageView imageView;
    public final ConstraintLayout container;
    public final HPIconTextView iconView;

    public AdapterItemHpFilterCategoryBinding(Object object, View view, HPRoundedImageView imageView, ConstraintLayout container, HPIconTextView iconView) {
        super(object, view, 0);
        this.imageView = imageView;
        this.container = container;
        this.iconView = iconView;
    }

    /**
     * Inflates adapter_item_hp_filter_category and binds it with the default binding component.
     */
    public static AdapterItemHpFilterCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_filter_category, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The textHitv view. */
    public HPIconTextView getTextHitv() {
        return iconView;
    }
}
