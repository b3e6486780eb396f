package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the layout bound by NoNotificationsBinding, one field per view with an id (named after the id), in the
 * order that NoNotificationsBinding passes them; the notifications page holds it as the AbstractLinearTextBinding it includes.
 */
public abstract class NoNotificationsBindingBase extends AbstractLinearTextBinding {
    @NonNull
    public final HPTextView refreshButton;
    @NonNull
    public final LinearLayout rootLayout;

    public NoNotificationsBindingBase(Object _bindingComponent, View _root, HPTextView refreshButton, LinearLayout rootLayout) {
        super(_bindingComponent, _root, refreshButton, rootLayout);
        this.refreshButton = refreshButton;
        this.rootLayout = rootLayout;
    }
}
