package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Abstract holder for the media item views; it declares no variables and no setters.
 */
abstract public class MediaItemsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned in the static block, not inline, so it is not a compile-time constant and readers
     * load its value when the class is initialised.
     */
    public static final int NONE;

    public final HPIconTextView actionIcon;
    public final HPImageItemsView imageItems;
    public final HPImageView imageView;
    public final ConstraintLayout itemContainer;
    public final HPMediaView mediaView;
    public final HPIconTextView primaryIcon;
    public final ConstraintLayout secondaryContainer;
    public final HPIconTextView secondaryIcon;
    public final HPIconTextView tertiaryIcon;
    public final HPIconTextView badgeText;
    public final View viewHolder;
    public final HPIconTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The parameter order is not the field order; a subclass must pass views positionally in
     * exactly this order.
     */
    public MediaItemsBinding(Object _bindingComponent, View _root
        , HPIconTextView actionIcon, HPIconTextView primaryIcon, HPIconTextView secondaryIcon, ConstraintLayout itemContainer, ConstraintLayout secondaryContainer, HPMediaView mediaView, HPIconTextView tertiaryIcon, HPIconTextView badgeText, HPImageView imageView, HPImageItemsView imageItems, View viewHolder, HPIconTextView titleText) {
        // Zero observed fields, so the base registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.actionIcon = actionIcon;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.itemContainer = itemContainer;
        this.secondaryContainer = secondaryContainer;
        this.mediaView = mediaView;
        this.tertiaryIcon = tertiaryIcon;
        this.badgeText = badgeText;
        this.imageView = imageView;
        this.imageItems = imageItems;
        // viewHolder is typed as a plain View, so only View methods are available on it.
        this.viewHolder = viewHolder;
        this.titleText = titleText;
    }

}
