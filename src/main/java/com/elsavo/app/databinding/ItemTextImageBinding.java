/*
 * Holds six views of a menu-item row: a container, left and right images, and title, subtitle and
 * value texts. It can also inflate that layout with the default binding component. Each field is
 * set once in the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout container;
    public final HPImageView leftImage;
    public final HPImageView rightImage;
    public final HPTextView subtitleText;
    public final HPTextView titleText;
    public final HPTextView valueText;

    /**
     * The three HPTextView arguments map by position to titleText, subtitleText and valueText; the
     * first image argument becomes leftImage and the last becomes rightImage.
     */
    public ItemTextImageBinding(
            Object obj,
            View view,
            ConstraintLayout constraintLayout,
            HPImageView hPImageView,
            HPTextView hPTextView,
            HPTextView hPTextView2,
            HPTextView hPTextView3,
            HPImageView hPImageView2) {
        super(obj, view, DEFAULT_ID);
        this.container = constraintLayout;
        this.leftImage = hPImageView;
        this.titleText = hPTextView;
        this.subtitleText = hPTextView2;
        this.valueText = hPTextView3;
        this.rightImage = hPImageView2;
    }

    /**
     * Inflates view_menu_item and binds it with the default binding component.
     */
    public static ItemTextImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_menu_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
