package com.elsavo.app.databinding;

import android.view.View;

import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds a text view and a divider.
 */
public abstract class StaticTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View divider;
    public final StaticTextView text;

    public StaticTextBinding(Object obj, View view, View view2, StaticTextView staticTextView) {
        // Zero observed fields.
        super(obj, view, DEFAULT_ID);
        this.divider = view2;
        // The divider parameter comes before the text parameter.
        this.text = staticTextView;
    }
}
