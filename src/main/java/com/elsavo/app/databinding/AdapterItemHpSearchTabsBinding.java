package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_search_tabs: a heading, its clear action (tv_clear, read as titleText) and the list of tabs.
 */
public final class AdapterItemHpSearchTabsBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** tv_heading. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvHeading;

    /** tv_clear. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView titleText;

    /** rv_tabs. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    private AdapterItemHpSearchTabsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.elsavo.app.hpuikit.atom.HPTextView tvHeading, @NonNull com.elsavo.app.hpuikit.atom.HPTextView titleText, @NonNull androidx.recyclerview.widget.RecyclerView list) {
        this.rootView = rootView;
        this.tvHeading = tvHeading;
        this.titleText = titleText;
        this.list = list;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpSearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_search_tabs into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpSearchTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_search_tabs, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_search_tabs. */
    @NonNull
    public static AdapterItemHpSearchTabsBinding bind(@NonNull View rootView) {
        com.elsavo.app.hpuikit.atom.HPTextView tvHeading = rootView.findViewById(R.id.tv_heading);
        com.elsavo.app.hpuikit.atom.HPTextView titleText = rootView.findViewById(R.id.tv_clear);
        androidx.recyclerview.widget.RecyclerView list = rootView.findViewById(R.id.rv_tabs);
        return new AdapterItemHpSearchTabsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvHeading, titleText, list);
    }
}
