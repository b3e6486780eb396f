/*
 * Holds final references to the two icon-text views and two ConstraintLayouts of the media-picker
 * dialog layout, with no observed fields. A static inflate method builds it with the default
 * binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class TwoIconBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView firstIconTextView;
    public final ConstraintLayout firstLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondIconTextView;
    public final ConstraintLayout secondLayout;

    public TwoIconBinding2(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.atom.HPIconTextView firstIconTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView secondIconTextView
        , ConstraintLayout firstLayout
        , ConstraintLayout secondLayout
    ) {
        // The 0 local field count means no observable fields are tracked. The two icon-text
        // parameters, like the two layout parameters, share a type, so swapping either pair
        // compiles but wires the first and second options backwards.
        super(_bindingComponent, _root, 0);
        this.firstIconTextView = firstIconTextView;
        this.firstLayout = firstLayout;
        this.secondIconTextView = secondIconTextView;
        this.secondLayout = secondLayout;
    }

    public static final int defaultFlags = 0;

    /**
     * Inflates dialog_hp_media_picker and binds it with the default binding component.
     */
    public static TwoIconBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to TwoIconBinding2, so the layout must produce that type or the call
        // throws ClassCastException. With attachToRoot false, root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.dialog_hp_media_picker, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
