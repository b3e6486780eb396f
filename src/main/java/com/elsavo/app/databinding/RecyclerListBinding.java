/*
 * Holds twelve views of a summary layout as final fields set once by the constructor, including
 * two RecyclerViews and a ConstraintLayout Group. No observable local fields are passed to
 * ViewDataBinding. The static inflate helper creates an instance with the default binding
 * component, and all other access is through the public fields, since no getters are defined.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerListBinding(Object bindingComponent, View root, HPImageView imageView, ConstraintLayout containerLayout, HPIconTextView titleText, HPIconTextView subtitleText, HPIconTextView priceText, ConstraintLayout contentLayout, HPIconTextView actionText, Group itemsGroup, RecyclerView primaryList, RecyclerView secondaryList, HPIconTextView captionLabel, HPIconTextView footerLabel) {
        // With 0 observable local fields, changes to the views or their data never mark this
        // binding dirty by themselves.
        super(bindingComponent, root, 0);

        this.imageView = imageView;

        this.containerLayout = containerLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.priceText = priceText;

        this.contentLayout = contentLayout;

        this.actionText = actionText;

        this.itemsGroup = itemsGroup;

        this.primaryList = primaryList;

        this.secondaryList = secondaryList;

        this.captionLabel = captionLabel;

        this.footerLabel = footerLabel;
    }

    // fields
    public final HPImageView imageView;

    public final ConstraintLayout containerLayout;

    public final HPIconTextView titleText;

    public final HPIconTextView subtitleText;

    public final HPIconTextView priceText;

    public final ConstraintLayout contentLayout;

    public final HPIconTextView actionText;

    /**
     * Visibility set on this Group applies to every view it references.
     */
    public final Group itemsGroup;

    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final HPIconTextView captionLabel;

    public final HPIconTextView footerLabel;

    /**
     * Inflates fragment_hp_report_issues_summary and binds it with the default binding component.
     */
    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // serves only for layout params, and the returned binding's getRoot gives the inflated
        // view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_report_issues_summary, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
