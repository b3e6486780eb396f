/*
 * Abstract base that holds a button, a title and a subtitle view for a layout binding, with a
 * static inflate that builds it from fragment_merchant_promotion.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class HPButtonTextsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and other classes read it at run time.
     */
    public static final int DEFAULT_VALUE;

    public final HPButton button;

    public final HPTextView subtitleView;

    public final HPTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HPButtonTextsBinding(Object _bindingComponent, View _root, HPButton button, HPTextView subtitleView, HPTextView titleView) {
        // 0 is the local field count, so the library sets up no observable-field listeners.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Inflates fragment_merchant_promotion and binds it with the default binding component.
     */
    public static HPButtonTextsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_merchant_promotion, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
