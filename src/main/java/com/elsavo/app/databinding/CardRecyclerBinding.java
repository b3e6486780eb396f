package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base binding for a card with header text and image, a footer and a recycler of items.
 */
public abstract class CardRecyclerBinding extends ViewDataBinding {
    // Set only by the static initializer.
    public static final int INIT_MARKER;
    public final MaterialCardView cardView;
    public final HPIconTextView footerText;
    public final HPIconTextView headerText;
    public final HPImageView headerImage;
    public final RecyclerView itemsRecycler;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Header text precedes header image in the arguments. Swapping these would fail because the
     * two types differ.
     */
    public CardRecyclerBinding(Object obj, View view, MaterialCardView cardView2, HPIconTextView headerText2, HPImageView headerImage2, HPIconTextView footerText2, RecyclerView itemsRecycler2) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.cardView = cardView2;
        this.headerText = headerText2;
        this.headerImage = headerImage2;
        this.footerText = footerText2;
        this.itemsRecycler = itemsRecycler2;
    }

    /**
     * Inflates fragment_hp_order_details_delivery and binds it with the default binding component.
     */
    public static CardRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_order_details_delivery, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The chatHeadingHitv view. */
    public HPIconTextView getChatHeadingHitv() {
        return headerText;
    }

    /** The chatSubHeadingHitv view. */
    public HPIconTextView getChatSubHeadingHitv() {
        return footerText;
    }
}
