/*
 * Holds six views of a media card as final fields, set once in the constructor: a primary and a
 * secondary media view, an icon text, a title, and a footer layout with its text. A static inflate
 * helper builds the subclass for its layout with the default binding component. Two getters expose
 * mediaView and iconView under layout-id names.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final HPMediaView mediaView;
    public final HPIconTextView iconView;
    public final HPMediaView secondaryMediaView;
    public final HPTextView titleText;
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    public final HPTextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaCardBaseBinding(Object obj, View view, HPMediaView mediaView, HPIconTextView iconView, HPMediaView secondaryMediaView, HPTextView titleText, androidx.appcompat.widget.LinearLayoutCompat footerLayout, HPTextView footerText) {
        // A local field count of zero means no observable fields are watched by this binding.
        super(obj, view, 0);
        this.mediaView = mediaView;
        this.iconView = iconView;
        this.secondaryMediaView = secondaryMediaView;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * Inflates adapter_item_order_success_anim and binds it with the default binding component.
     */
    public static MediaCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_order_success_anim, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHmv view. */
    public HPMediaView getMediaHmv() {
        // Same view as the mediaView field.
        return mediaView;
    }

    /** The savingHitv view. */
    public HPIconTextView getSavingHitv() {
        // Same view as the iconView field.
        return iconView;
    }
}
