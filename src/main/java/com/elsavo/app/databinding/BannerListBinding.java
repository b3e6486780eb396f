/*
 * Keeps typed references to an inflated screen that holds an image, a list, a title text and the
 * root constraint layout. A static inflate method builds the binding through the data binding
 * runtime with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BannerListBinding extends ViewDataBinding {
    public final HPImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ZTextView titleText;

    /**
     * Each argument is stored in one field, in the order given. The zero tells ViewDataBinding
     * that no observable local fields are tracked.
     */
    public BannerListBinding(Object obj, View view, HPImageView hPImageView, RecyclerView recyclerView2, ConstraintLayout constraintLayout, ZTextView zTextView) {
        super(obj, view, 0);
        this.imageView = hPImageView;
        this.recyclerView = recyclerView2;
        this.rootLayout = constraintLayout;
        this.titleText = zTextView;
    }

    /**
     * Inflates fragment_hp_order_scheduling_settings and binds it with the default binding component.
     */
    public static BannerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal is generic over the binding type, so its result is returned as
        // BannerListBinding without a cast.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_order_scheduling_settings, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
