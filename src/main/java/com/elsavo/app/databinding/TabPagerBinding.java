/*
 * Holds the views of a tabbed layout: a root ConstraintLayout, a TabLayout, a ViewPager2 and an
 * emptyView. It can also inflate that layout with the default binding component. No code here
 * links the tabs to the pager; the class only stores references.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View emptyView;
    public final ConstraintLayout container;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The two View arguments differ only by position: view is the binding root handed to the base
     * class, and view2, the last argument, becomes emptyView.
     */
    public TabPagerBinding(
            Object obj,
            View view,
            ConstraintLayout constraintLayout,
            TabLayout tabLayout,
            ViewPager2 viewPager2,
            View view2) {
        super(obj, view, DEFAULT_ID);
        this.container = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.emptyView = view2;
    }

    /**
     * Inflates fragment_hp_tabs and binds it with the default binding component.
     */
    public static TabPagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the returned
        // binding's root is not added to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_tabs, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
