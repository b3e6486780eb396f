/*
 * Abstract data binding holding the noOrdersImage image view and two text views, titleText and
 * refreshButton. Unlike its siblings, it declares no LOCAL_FIELD_COUNT constant.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class NoOrdersBinding extends ViewDataBinding {
    public final HPImageView noOrdersImage;
    public final HPTextView titleText;
    public final HPTextView refreshButton;

    public NoOrdersBinding(Object _bindingComponent, View _root, HPImageView noOrdersImage, HPTextView titleText,
            HPTextView refreshButton) {
        // Zero means no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.noOrdersImage = noOrdersImage;
        this.titleText = titleText;
        this.refreshButton = refreshButton;
    }
}
