/*
 * Abstract data binding that holds one included EmptyStateBinding under the name toolbar.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.databinding.EmptyStateBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final EmptyStateBinding toolbar ;

    public SingleViewBinding (Object _bindingComponent, View _root
            , EmptyStateBinding toolbar
    ) {
        // A local field count of 1, not 0, reserves one observed-field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }
}
