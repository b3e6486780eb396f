/*
 * Holds typed references to seventeen views of one screen layout, among them six icons, an
 * order-placing view, a payment-due widget and a list, so callers skip id lookups. The constructor
 * stores each view it receives and passes zero observable fields to the data-binding base, so
 * nothing here reacts to data changes. The one getter reaches the left linear layout under the
 * layout's id name.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.v2.widgets.hppaymentdueamount.HPPaymentDueAmountWidgetView;

public abstract class PlaceOrderBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final HPIconTextView firstAction;

  @NonNull
  public final HPIconTextView secondAction;

  @NonNull
  public final HPImageView imageView;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final HPIconTextView titleView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final HPIconTextView backIcon;

  @NonNull
  public final HPIconTextView cartIcon;

  @NonNull
  public final HPIconTextView helpIcon;

  @NonNull
  public final HPIconTextView menuIcon;

  @NonNull
  public final HPIconTextView profileIcon;

  @NonNull
  public final HPIconTextView searchIcon;

  @NonNull
  public final HPPlaceOrderView placeOrderView;

  @NonNull
  public final HPPaymentDueAmountWidgetView paymentDueView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nine of the parameters share the HPIconTextView type and two share LinearLayoutCompat, so the
   * compiler cannot catch a swapped order, and this order differs from the field order above.
   */
  public PlaceOrderBinding2(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull HPImageView imageView, @NonNull LinearLayoutCompat leftLayout,
      @NonNull LinearLayoutCompat rightLayout, @NonNull HPIconTextView titleView, @NonNull View divider,
      @NonNull HPIconTextView firstAction, @NonNull HPIconTextView secondAction,
      @NonNull HPPlaceOrderView placeOrderView, @NonNull HPPaymentDueAmountWidgetView paymentDueView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialCardView cardView, @NonNull HPIconTextView backIcon,
      @NonNull HPIconTextView searchIcon, @NonNull HPIconTextView cartIcon, @NonNull HPIconTextView helpIcon,
      @NonNull HPIconTextView profileIcon, @NonNull HPIconTextView menuIcon) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
    this.divider = divider;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.placeOrderView = placeOrderView;
    this.paymentDueView = paymentDueView;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    // The last six icon parameters arrive in the order back, search, cart, help, profile, menu,
    // which is not the field declaration order.
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.cartIcon = cartIcon;
    this.helpIcon = helpIcon;
    this.profileIcon = profileIcon;
    this.menuIcon = menuIcon;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The bottomContainer view. */
    public LinearLayoutCompat getBottomContainer() {
        // Returns leftLayout, so the bottomContainer id and the leftLayout field name the same
        // view.
        return leftLayout;
    }
}
