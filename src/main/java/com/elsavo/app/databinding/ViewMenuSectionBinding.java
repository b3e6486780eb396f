package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of view_menu_section: a drawer section header (text between two dividers) over its item list.
 */
public final class ViewMenuSectionBinding implements ViewBinding {

    @NonNull
    private final android.widget.LinearLayout rootView;

    /** section_header_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;

    /** start_divider_view. */
    @NonNull
    public final android.view.View startDividerView;

    /** section_header_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconText;

    /** end_divider_view. */
    @NonNull
    public final android.view.View endDividerView;

    /** section_item_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ViewMenuSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.LinearLayoutCompat footerLayout, @NonNull android.view.View startDividerView, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView iconText, @NonNull android.view.View endDividerView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.startDividerView = startDividerView;
        this.iconText = iconText;
        this.endDividerView = endDividerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates view_menu_section into parent, attaching it when attachToParent. */
    @NonNull
    public static ViewMenuSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_menu_section, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated view_menu_section. */
    @NonNull
    public static ViewMenuSectionBinding bind(@NonNull View rootView) {
        androidx.appcompat.widget.LinearLayoutCompat footerLayout = rootView.findViewById(R.id.section_header_llc);
        android.view.View startDividerView = rootView.findViewById(R.id.start_divider_view);
        com.elsavo.app.hpuikit.atom.HPIconTextView iconText = rootView.findViewById(R.id.section_header_hitv);
        android.view.View endDividerView = rootView.findViewById(R.id.end_divider_view);
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.section_item_rv);
        return new ViewMenuSectionBinding((android.widget.LinearLayout) rootView, footerLayout, startDividerView, iconText, endDividerView, recyclerView);
    }
}
