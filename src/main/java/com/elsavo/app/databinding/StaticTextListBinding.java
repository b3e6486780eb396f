/*
 * Holds final references to eleven views of the report-issues screen: two RecyclerViews, five
 * static text views, header and footer layouts, an image and an icon-text view. It tracks no
 * observed fields. A static inflate method builds it with the default binding component.
 * Constructor parameters come in a different order from the field declarations.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class StaticTextListBinding extends androidx.databinding.ViewDataBinding {

    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.recyclerview.widget.RecyclerView secondListView;
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleTextView;
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView thirdTextView;
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView fourthTextView;
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView fifthTextView;
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleTextView;

    public StaticTextListBinding(Object _bindingComponent, View _root
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , ConstraintLayout headerLayout
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView titleTextView
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleTextView
        , com.elsavo.app.hpuikit.atom.HPIconTextView actionIconTextView
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView secondListView
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView thirdTextView
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView fourthTextView
        , com.zomato.ui.atomiclib.atom.staticviews.StaticTextView fifthTextView
    ) {
        // No observable fields are tracked (count 0).
        super(_bindingComponent, _root, 0);
        // Callers pass the views by position. The five StaticTextView parameters and the two
        // RecyclerView parameters can each be swapped without a compile error, which would put,
        // for example, the title view behind subtitleTextView.
        this.actionIconTextView = actionIconTextView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.listView = listView;
        this.secondListView = secondListView;
        this.subtitleTextView = subtitleTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.titleTextView = titleTextView;
    }

    public static final int defaultFlags = 0;

    /**
     * Inflates fragment_hp_report_issues and binds it with the default binding component.
     */
    public static StaticTextListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The layout must produce a StaticTextListBinding, or the cast of the result throws
        // ClassCastException. With attachToRoot false, root only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_report_issues, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
