package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by OrderDetailBinding, one field per view with an id (named after the id), in the
 * order that OrderDetailBinding passes them.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvDate;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvItems;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvOrderNo;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvOtp;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView tvPrice;

    public OrderDetailBindingBase(Object _bindingComponent, View _root, com.elsavo.app.hpuikit.atom.HPTextView tvDate, com.elsavo.app.hpuikit.atom.HPTextView tvItems, com.elsavo.app.hpuikit.atom.HPTextView tvOrderNo, com.elsavo.app.hpuikit.atom.HPTextView tvOtp, com.elsavo.app.hpuikit.atom.HPTextView tvPrice) {
        super(_bindingComponent, _root, 0);
        this.tvDate = tvDate;
        this.tvItems = tvItems;
        this.tvOrderNo = tvOrderNo;
        this.tvOtp = tvOtp;
        this.tvPrice = tvPrice;
    }

  /**
   * Inflates adapter_item_hp_order_detail_payment_status and binds it with the default binding component.
   */
  public static OrderDetailBindingBase inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.adapter_item_hp_order_detail_payment_status, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    // The wallet order detail widget names these views by their roles.

    /** The tv_order_no (order number line) view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getStatusText() {
        return tvOrderNo;
    }

    /** The tv_date view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getDateText() {
        return tvDate;
    }

    /** The tv_otp view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getOtpText() {
        return tvOtp;
    }

    /** The tv_price view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getPriceText() {
        return tvPrice;
    }

    /** The tv_items view. */
    public com.elsavo.app.hpuikit.atom.HPTextView getPaidAmountText() {
        return tvItems;
    }
}
