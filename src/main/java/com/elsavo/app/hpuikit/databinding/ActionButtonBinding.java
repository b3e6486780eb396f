/*
 * Abstract data binding that holds a single HPButton view and watches no observable fields, so it
 * passes a local field count of zero to ViewDataBinding.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final HPButton button;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ActionButtonBinding(Object _bindingComponent, View _root, HPButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
