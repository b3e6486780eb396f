/*
 * Holds final references to the eight views of the bottom_sheet_hp_choose_doc layout for a binding
 * with no observed fields. A static inflate method builds it with the default binding component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class CardListBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final View dividerView;
    public final com.elsavo.app.hpuikit.atom.HPImageView imageView;
    public final ConstraintLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView;

    public CardListBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , ConstraintLayout headerLayout
        , com.elsavo.app.hpuikit.atom.HPImageView imageView
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.elsavo.app.hpuikit.atom.HPIconTextView titleIconTextView
        , com.google.android.material.button.MaterialButton actionButton
        , View dividerView
    ) {
        // The 0 is the number of local observable fields, so this binding never registers field
        // listeners.
        super(_bindingComponent, _root, 0);
        // Fields are assigned by name, but callers pass the views by position in the parameter
        // order above. Swapping the two ConstraintLayout arguments would still compile but would
        // wire contentLayout and headerLayout to the wrong views.
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleIconTextView = titleIconTextView;
    }

    public static final int defaultFlags = 0;

    /**
     * Inflates bottom_sheet_hp_choose_doc and binds it with the default binding component.
     */
    public static CardListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to CardListBinding, so the layout must produce a binding of this type
        // or the call throws ClassCastException. With attachToRoot false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_hp_choose_doc, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
