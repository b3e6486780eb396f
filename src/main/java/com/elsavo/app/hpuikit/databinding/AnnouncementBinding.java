/*
 * Abstract data binding for the announcement layout, holding its container, two icon image views
 * and two icon-text views. Its static inflate builds a concrete binding from
 * R.layout.announcement_view. The constructor only stores the views it is given, and subclasses
 * such as AnnouncementBindingImpl find those views in the inflated tree and pass them in.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class AnnouncementBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout container;
    public final HPIconTextView headerText;
    public final HPImageView leftIcon;
    public final HPIconTextView messageText;
    public final HPImageView rightIcon;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AnnouncementBinding(Object _bindingComponent, View _root, ConstraintLayout container, HPIconTextView headerText, HPImageView leftIcon,
                                  HPIconTextView messageText, HPImageView rightIcon) {
        // Zero tells ViewDataBinding that no observable fields are watched, matching
        // LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.headerText = headerText;
        this.leftIcon = leftIcon;
        this.messageText = messageText;
        this.rightIcon = rightIcon;
    }

    /**
     * Inflates announcement_view and binds it with the default binding component.
     */
    public static AnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated view is not added to root, and root only supplies
        // LayoutParams for it.
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.announcement_view, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
