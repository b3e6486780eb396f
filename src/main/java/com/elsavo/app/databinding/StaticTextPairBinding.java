/*
 * Abstract data binding for a rule item with a title and a subtitle StaticTextView, stored by the
 * constructor; inflate builds it for its layout through the data binding library.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

public abstract class StaticTextPairBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final StaticTextView subtitleText ;
    public final StaticTextView titleText ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StaticTextPairBinding (Object _bindingComponent, View _root
            , StaticTextView titleText, StaticTextView subtitleText
    ) {
        // 0 local fields: no observables are tracked.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates adapter_item_hp_report_issues_rule_item and binds it with the default binding component.
     */
    public static StaticTextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The default component is null unless one was set on DataBindingUtil; if one was set, it
        // is passed to every binding inflated here.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_report_issues_rule_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
