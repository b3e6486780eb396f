/*
 * Keeps typed references to the views of a checkout screen: a header image, an item list, a
 * delivery details view, an empty-state image, a checkout button, its layout and an included
 * footer binding. The constructor only stores the arguments, which a subclass supplies.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView;

public abstract class CartCheckoutBinding extends ViewDataBinding {

    public final HPImageView headerImage;

    public final HPImageView emptyStateImage;

    public final com.elsavo.app.hpuikit.databinding.EmptyStateBinding includedCheckoutFooter;

    public final RecyclerView itemsList;

    public final HPCartCheckoutDeliveryDetailsView deliveryDetailsView;

    public final HPIconTextView checkoutButton;

    public final ConstraintLayout checkoutLayout;

    /**
     * The two HPImageView arguments come first and fourth, headerImage before emptyStateImage, so
     * swapping them compiles but binds each field to the other image.
     */
    public CartCheckoutBinding(java.lang.Object _bindingComponent,
                               android.view.View _root,
                               HPImageView headerImage,
                               RecyclerView itemsList,
                               HPCartCheckoutDeliveryDetailsView deliveryDetailsView,
                               HPImageView emptyStateImage,
                               HPIconTextView checkoutButton,
                               ConstraintLayout checkoutLayout,
                               com.elsavo.app.hpuikit.databinding.EmptyStateBinding includedCheckoutFooter) {
        // The 1 is the base class's count of observable local fields.
        super(_bindingComponent, _root, 1);
        this.headerImage = headerImage;
        this.itemsList = itemsList;
        this.deliveryDetailsView = deliveryDetailsView;
        this.emptyStateImage = emptyStateImage;
        this.checkoutButton = checkoutButton;
        this.checkoutLayout = checkoutLayout;
        this.includedCheckoutFooter = includedCheckoutFooter;
    }
}
