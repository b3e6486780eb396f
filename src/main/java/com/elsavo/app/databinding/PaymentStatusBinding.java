/*
 * Holds eleven views of an order-success delivery item: texts, two images, an icon text, an
 * image-items row, a payment-status view and a ConstraintLayout, each set once in the constructor.
 * inflate builds it from its layout with the default component.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class PaymentStatusBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * other classes read it at run time.
     */
    public static final int NONE;
    public final HPImageView badgeImage;
    public final HPTextView orderText;
    public final HPImageView logoImage;
    public final HPIconTextView iconText;
    public final HPImageItemsView itemsView;
    public final ConstraintLayout container;
    public final HPTextView subtitleText;
    public final HPTextView amountText;
    public final HPTextView dateText;
    public final HPPaymentStatusView paymentStatus;
    public final HPTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Arguments are matched by position, and their order differs from the field order. The first
     * HPImageView becomes badgeImage and the second logoImage, while the five HPTextViews go to
     * orderText, subtitleText, amountText, dateText and titleText in turn.
     */
    public PaymentStatusBinding(Object obj, View view, HPImageView hPImageView, HPTextView hPTextView, ConstraintLayout constraintLayout, HPTextView hPTextView2, HPTextView hPTextView3, HPTextView hPTextView4, HPIconTextView hPIconTextView, HPPaymentStatusView hPPaymentStatusView, HPImageItemsView hPImageItemsView, HPImageView hPImageView2, HPTextView hPTextView5) {
        // Passes 0 as the local field count, so no observable fields are watched.
        super(obj, view, 0);
        this.badgeImage = hPImageView;
        this.orderText = hPTextView;
        this.logoImage = hPImageView2;
        this.iconText = hPIconTextView;
        this.itemsView = hPImageItemsView;
        this.container = constraintLayout;
        this.subtitleText = hPTextView2;
        this.amountText = hPTextView3;
        this.dateText = hPTextView4;
        this.paymentStatus = hPPaymentStatusView;
        this.titleText = hPTextView5;
    }

    /**
     * Inflates adapter_item_order_success_delivery_item and binds it with the default binding
     * component.
     */
    public static PaymentStatusBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_order_success_delivery_item,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
