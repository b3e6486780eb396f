/*
 * Keeps a frame container, a ZButton and a StaticTextView for one layout, and its inflate factory
 * asks the data binding library to inflate adapter_hp_item_text_2 and return the binding it holds
 * for that layout.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final ZButton actionButton;
    public final StaticTextView captionText;

    static {
        // DEFAULT_VALUE is set here and not at its declaration, so it is not a compile-time
        // constant: callers read 0 at run time instead of having it copied into their code.
        DEFAULT_VALUE = 0;
    }

    public ButtonTextBinding(Object _bindingComponent, View _root, FrameLayout container, ZButton actionButton, StaticTextView captionText) {
        // The 0 is the count of observable local fields, so this binding watches no observable
        // objects.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.actionButton = actionButton;
        this.captionText = captionText;
    }

    /**
     * Inflates adapter_hp_item_text_2 and binds it with the default binding component.
     */
    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text_2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
