package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the fragment_menu_add_ons_oos_details layout: the toolbar, the add-ons list and the loading
 * overlay ([separatorView]).
 */
public final class FragmentMenuAddOnsOosDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public final RecyclerView itemsRV;

    public final FrameLayout separatorView;

    public FragmentMenuAddOnsOosDetailsBinding(@NonNull ConstraintLayout rootView, Toolbar toolbar, RecyclerView itemsRV, FrameLayout separatorView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemsRV = itemsRV;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuAddOnsOosDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu_add_ons_oos_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuAddOnsOosDetailsBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        RecyclerView itemsRV = rootView.findViewById(R.id.itemsRV);
        FrameLayout separatorView = rootView.findViewById(R.id.flLoader);
        return new FragmentMenuAddOnsOosDetailsBinding((ConstraintLayout) rootView, toolbar, itemsRV, separatorView);
    }
}
