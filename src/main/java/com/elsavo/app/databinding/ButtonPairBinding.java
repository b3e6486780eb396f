/*
 * Abstract data-binding base that holds four views of one layout, two ConstraintLayouts and two
 * HPIconTextViews, as public final fields. A subclass finds the views and passes them to the
 * constructor, which only stores them.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ButtonPairBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout footerLayout;
    public final HPIconTextView primaryText;
    public final HPIconTextView secondaryText;

    public ButtonPairBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout, ConstraintLayout footerLayout, HPIconTextView primaryText, HPIconTextView secondaryText) {
        // Zero local fields tells ViewDataBinding that nothing is observed, so no field-change
        // listeners are registered.
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
