package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View references of the orders_fragment_v2 layout; a view whose id the inflated layout lacks stays null.
 */
public final class OrdersFragmentV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final FrameLayout headerContainer;

    public final FrameLayout searchInputContainer;

    public final TextInputEditText searchEditText;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    public final ImageView searchCloseIcon;

    public OrdersFragmentV2Binding(@NonNull FrameLayout rootView, FrameLayout headerContainer, FrameLayout searchInputContainer, TextInputEditText searchEditText, ViewPager2 viewPager, TabLayout tabLayout, ImageView searchCloseIcon) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.searchInputContainer = searchInputContainer;
        this.searchEditText = searchEditText;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.searchCloseIcon = searchCloseIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrdersFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrdersFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.orders_fragment_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrdersFragmentV2Binding bind(@NonNull View rootView) {
        FrameLayout headerContainer = rootView.findViewById(R.id.headerContainer);
        FrameLayout searchInputContainer = rootView.findViewById(R.id.searchInputContainer);
        TextInputEditText searchEditText = rootView.findViewById(R.id.searchEditText);
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        ImageView searchCloseIcon = rootView.findViewById(R.id.searchCloseIcon);
        return new OrdersFragmentV2Binding((FrameLayout) rootView, headerContainer, searchInputContainer, searchEditText, viewPager, tabLayout, searchCloseIcon);
    }
}
