/*
 * Abstract data binding for a banner row with an image, a media view and an icon-text view in a
 * LinearLayout. The constructor stores the views it receives, inflate builds the binding for the
 * banner layout, and two getters return fields under layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaRowBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final LinearLayout container ;
    public final HPIconTextView iconText ;
    public final HPImageView image ;
    public final HPMediaView mediaView ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MediaRowBinding2 (Object _bindingComponent, View _root
            , HPImageView image, LinearLayout container, HPMediaView mediaView, HPIconTextView iconText
    ) {
        // Local field count 0: no observed fields.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
        this.mediaView = mediaView;
        this.iconText = iconText;
    }

    /**
     * Inflates adapter_item_hp_generic_banner_type1 and binds it with the default binding component.
     */
    public static MediaRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_generic_banner_type1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHpmv view. */
    public HPMediaView getMediaHpmv() {
        // mediaHpmv is the mediaView field itself.
        return mediaView;
    }

    /** The primaryTextHitv view. */
    public HPIconTextView getPrimaryTextHitv() {
        // primaryTextHitv is the iconText field; no other view is looked up.
        return iconText;
    }
}
