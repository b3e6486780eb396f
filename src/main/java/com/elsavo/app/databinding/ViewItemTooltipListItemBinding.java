package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of view_item_tooltip_list_item: a key and value row of a pricing tooltip.
 */
public final class ViewItemTooltipListItemBinding implements ViewBinding {

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /** key_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView keyHitv;

    /** value_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView valueHitv;

    private ViewItemTooltipListItemBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView keyHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView valueHitv) {
        this.rootView = rootView;
        this.keyHitv = keyHitv;
        this.valueHitv = valueHitv;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemTooltipListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates view_item_tooltip_list_item into parent, attaching it when attachToParent. */
    @NonNull
    public static ViewItemTooltipListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_item_tooltip_list_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated view_item_tooltip_list_item. */
    @NonNull
    public static ViewItemTooltipListItemBinding bind(@NonNull View rootView) {
        com.elsavo.app.hpuikit.atom.HPIconTextView keyHitv = rootView.findViewById(R.id.key_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView valueHitv = rootView.findViewById(R.id.value_hitv);
        return new ViewItemTooltipListItemBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, keyHitv, valueHitv);
    }
}
