/*
 * Holds a title text view and its linear container, which a subclass finds and passes in; the 0
 * given to ViewDataBinding means no data fields are observed.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AbstractLinearTextBinding extends ViewDataBinding {
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final LinearLayout container;

    public AbstractLinearTextBinding(Object _bindingComponent, View _root, HPTextView titleText,
            LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.container = container;
    }
}
