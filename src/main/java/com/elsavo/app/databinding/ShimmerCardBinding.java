/*
 * Holds final references to a card with a shimmer container and two text views inside a constraint
 * layout, stored once by the constructor. It also offers a static inflate that builds the layout
 * and returns it as this binding type.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCardBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ShimmerCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      ConstraintLayout rootLayout, MaterialCardView cardView,
      ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText) {
    // Zero local fields, so ViewDataBinding keeps no observer slots for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

    /**
     * Inflates adapter_item_hp_wallet_freq_amount and binds it with the default binding component.
     */
    public static ShimmerCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The generic result of inflateInternal is cast to ShimmerCardBinding, so a layout mapped
        // to any other binding class throws ClassCastException here. With attachToRoot true, the
        // new view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_wallet_freq_amount, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
