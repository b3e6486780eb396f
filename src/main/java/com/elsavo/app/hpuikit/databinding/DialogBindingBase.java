/*
 * Abstract holder for the five views of dialog_hp_ask_permission: a header, an icon, a title and
 * two action texts. The constructor stores views a subclass has already resolved. inflate lets the
 * data binding library create the concrete subclass for the layout and returns it through this
 * type.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class DialogBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NO_VARIANT = 0;

    public final com.elsavo.app.hpuikit.atom.HPTextView cancelButton;
    public final com.elsavo.app.hpuikit.atom.HPTextView headerText;
    public final com.elsavo.app.hpuikit.atom.HPImageView iconView;
    public final com.elsavo.app.hpuikit.atom.HPTextView okButton;
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;

    public DialogBindingBase(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPTextView cancelButton,
            com.elsavo.app.hpuikit.atom.HPTextView headerText, com.elsavo.app.hpuikit.atom.HPImageView iconView,
            com.elsavo.app.hpuikit.atom.HPTextView okButton, com.elsavo.app.hpuikit.atom.HPTextView titleText
) {
        // Zero observable local fields, matching DialogBinding, whose onFieldChange returns false.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.headerText = headerText;
        this.iconView = iconView;
        this.okButton = okButton;
        this.titleText = titleText;
    }

    /**
     * Inflates dialog_hp_ask_permission and binds it with the default binding component.
     */
    public static DialogBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout params; with true, the inflated view
        // is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.dialog_hp_ask_permission, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
