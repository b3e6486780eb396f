/*
 * Base binding that holds no view fields and only forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

public abstract class EmptyStateBinding extends androidx.databinding.ViewDataBinding {
    public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
