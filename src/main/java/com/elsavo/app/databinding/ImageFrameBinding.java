/*
 * Keeps final references to the views of the adapter_item_hp_reward layout: two images, a frame
 * and three icon-text views. The static inflate builds the view tree and binding through the data
 * binding library. The constructor stores the views after building the base with zero local
 * fields, and two getters return stored fields under layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final HPImageView image;
    public final HPIconTextView label;
    public final HPImageView secondaryImage;
    public final FrameLayout frame;
    public final HPIconTextView iconA;
    public final HPIconTextView iconB;

    public ImageFrameBinding(
            Object bindingComponent,
            View root,
            HPImageView image,
            HPIconTextView label,
            HPImageView secondaryImage,
            FrameLayout frame,
            HPIconTextView iconA,
            HPIconTextView iconB) {
        super(bindingComponent, root, DEFAULT_FLAG);
        this.image = image;
        this.label = label;
        this.secondaryImage = secondaryImage;
        this.frame = frame;
        this.iconA = iconA;
        this.iconB = iconB;
    }

    /**
     * Inflates adapter_item_hp_reward and binds it with the default binding component.
     */
    public static ImageFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to ImageFrameBinding, so the layout must be bound by this
        // class or a subclass.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_reward, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bottomHeaderHpiv view. */
    public HPIconTextView getBottomHeaderHpiv() {
        // Returns label; the getter and the field share one view object.
        return label;
    }

    /** The topHeaderHitv view. */
    public HPIconTextView getTopHeaderHitv() {
        // Returns iconA; iconB, image, secondaryImage and frame have no getter and are reached
        // only through their fields.
        return iconA;
    }
}
