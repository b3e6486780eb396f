package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_search_rails: a heading over a rail of items.
 */
public final class AdapterItemHpSearchRailsBinding implements ViewBinding {

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    /** heading_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv;

    /** rail_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private AdapterItemHpSearchRailsBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headingHitv = headingHitv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpSearchRailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_search_rails into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpSearchRailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_search_rails, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_search_rails. */
    @NonNull
    public static AdapterItemHpSearchRailsBinding bind(@NonNull View rootView) {
        com.elsavo.app.hpuikit.atom.HPIconTextView headingHitv = rootView.findViewById(R.id.heading_hitv);
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.rail_rv);
        return new AdapterItemHpSearchRailsBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, headingHitv, recyclerView);
    }
}
