/*
 * Holds the twelve views of a horizontal products widget: header rows, a media view, a product
 * list, a shimmer loader and divider views. The constructor only stores them in final fields. Two
 * sets of getters expose those fields, one named after layout ids and one named by role. Each
 * getter returns a single field whose name differs from the getter's, and rootLayout has no
 * getter.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class HorizontalProductsBinding extends ViewDataBinding {

    public static final int sNoId = 0;
    public final ConstraintLayout rootLayout;
    public final View separatorView;
    public final LinearLayoutCompat actionGroup;
    public final HPIconTextView leadingIcon;
    public final ConstraintLayout contentLayout;
    public final HPIconTextView trailingIcon;
    public final HPMediaView mediaView;
    public final RecyclerView itemsList;
    public final HPIconTextView closeIcon;
    public final View overlayView;
    public final ShimmerFrameLayout shimmerLayout;
    public final HPIconTextView tagIcon;

    public HorizontalProductsBinding(
            Object object,
            View view,
            ConstraintLayout rootLayout,
            View separatorView,
            LinearLayoutCompat actionGroup,
            HPIconTextView leadingIcon,
            ConstraintLayout contentLayout,
            HPIconTextView trailingIcon,
            HPMediaView mediaView,
            RecyclerView itemsList,
            HPIconTextView closeIcon,
            View overlayView,
            ShimmerFrameLayout shimmerLayout,
            HPIconTextView tagIcon
    ) {
        // Zero observed local fields, so the base class registers no field listeners for this
        // layout.
        super(object, view, 0);
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.actionGroup = actionGroup;
        this.leadingIcon = leadingIcon;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.mediaView = mediaView;
        this.itemsList = itemsList;
        this.closeIcon = closeIcon;
        this.overlayView = overlayView;
        this.shimmerLayout = shimmerLayout;
        this.tagIcon = tagIcon;
    }

    /**
     * Inflates adapter_item_hp_horizontal_products and binds it with the default binding component.
     */
    public static HorizontalProductsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_horizontal_products, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The fbtHeaderHitv view. */
    public HPIconTextView getFbtHeaderHitv() {
        // Returns leadingIcon, the sixth constructor argument.
        return leadingIcon;
    }

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // Returns trailingIcon, the eighth constructor argument.
        return trailingIcon;
    }

    /** The mediaHmv view. */
    public HPMediaView getMediaHmv() {
        return mediaView;
    }

    /** The productsRv view. */
    public RecyclerView getProductsRv() {
        // Returns itemsList, the tenth constructor argument.
        return itemsList;
    }

    /** The subHeaderHitv view. */
    public HPIconTextView getSubHeaderHitv() {
        // Returns tagIcon, the last constructor argument.
        return tagIcon;
    }

    // The horizontal products widget names these views by their roles.

    /** The shimmer_sfl view. */
    public ShimmerFrameLayout getLoaderView() {
        // Returns shimmerLayout, the thirteenth constructor argument.
        return shimmerLayout;
    }

    /** The fbt_header_cl view. */
    public LinearLayoutCompat getFbtHeaderLayout() {
        // Returns actionGroup, the fifth constructor argument.
        return actionGroup;
    }

    /** The header_cl view. */
    public ConstraintLayout getHeaderLayout() {
        return contentLayout;
    }

    /** The see_all_tv view. */
    public HPIconTextView getCtaHitv() {
        // Returns closeIcon, the eleventh constructor argument.
        return closeIcon;
    }

    /** The separator view. */
    public View getDividerView() {
        // Returns overlayView, not separatorView; separatorView is reached through
        // getFbtBackgroundView.
        return overlayView;
    }

    /** The fbt_bottom_space view. */
    public View getFbtBackgroundView() {
        // Returns separatorView, the fourth constructor argument.
        return separatorView;
    }
}
