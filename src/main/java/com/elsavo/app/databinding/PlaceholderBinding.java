package com.elsavo.app.databinding;

import android.view.View;

/**
 * Binding with no child view references, only the root.
 */
public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    /**
     * Takes its layoutId from the caller, so subclasses decide the observable-field count passed
     * up.
     */
    public PlaceholderBinding(Object obj, View root, int layoutId) {
        super(obj, root, layoutId);
    }
}
