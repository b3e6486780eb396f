/*
 * Holds the views of a comment input row: a text label, a Material edit text with its
 * TextInputLayout, and the container layout. The constructor only stores the views it is given.
 * The static inflate builds the row from adapter_item_hp_comment with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class CommentInputBaseBinding extends ViewDataBinding {

    public static final int sNoId = 0;
    public final ConstraintLayout container;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final HPTextView listView;

    public CommentInputBaseBinding(Object object, View view, HPTextView textView, TextInputEditText editText, ConstraintLayout container, TextInputLayout inputLayout) {
        // Zero observed local fields for this layout.
        super(object, view, 0);
        // The HPTextView parameter is stored in the field named listView.
        listView = textView;
        this.editText = editText;
        this.container = container;
        this.inputLayout = inputLayout;
    }

    /**
     * Inflates adapter_item_hp_comment and binds it with the default binding component.
     */
    public static CommentInputBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding for the inflated layout as this type. attachToRoot decides whether
        // the view joins root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_comment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
