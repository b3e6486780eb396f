package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.databinding.NoOrdersBinding;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.molecule.HPSiteWideMessageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Base binding of activity_hp_cart_v3 (the cart screen: header with back, delete and move
 * actions, the pull-to-refresh cart list, site-wide message, nudge and checkout bar, and the
 * included empty-cart layout); {@link FragmentCartBinding} passes the views in this order.
 */
public abstract class FragmentCartBaseBinding extends ViewDataBinding {

  /** back_hiv */
  @NonNull
  public final HPImageView backHiv;

  /** cart_item_rv, the cart's widgets */
  @NonNull
  public final RecyclerView recyclerView;

  /** checkout_wrapper_gp, the views shown while the cart has items */
  @NonNull
  public final Group cartContainer;

  /** checkout_wrapper_hccv */
  @NonNull
  public final HPCartCheckoutView checkoutView;

  /** delete_mc, clears the cart */
  @NonNull
  public final MaterialCardView clearButton;

  /** header_text_hptv */
  @NonNull
  public final HPTextView headerText;

  /** hp_nudge */
  @NonNull
  public final HPNudgeView cartNudgeView;

  /** hp_site_wide */
  @NonNull
  public final HPSiteWideMessageView siteWideMessageView;

  /** move_hitv */
  @NonNull
  public final HPIconTextView moveText;

  /** move_hiv */
  @NonNull
  public final HPImageView moveIcon;

  /** move_mc */
  @NonNull
  public final MaterialCardView moveButton;

  /** swipe_layout_sv */
  @NonNull
  public final HPRefreshView refreshLayout;

  /** The included view_hp_no_cart_items_found_v2. */
  @NonNull
  public final NoOrdersBinding noItemsBinding;

  protected FragmentCartBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView backHiv, RecyclerView recyclerView, Group cartContainer,
      HPCartCheckoutView checkoutView, MaterialCardView clearButton, HPTextView headerText,
      HPNudgeView cartNudgeView, HPSiteWideMessageView siteWideMessageView,
      HPIconTextView moveText, HPImageView moveIcon, MaterialCardView moveButton,
      HPRefreshView refreshLayout, NoOrdersBinding noItemsBinding) {
    super(_bindingComponent, _root, 1);
    this.backHiv = backHiv;
    this.recyclerView = recyclerView;
    this.cartContainer = cartContainer;
    this.checkoutView = checkoutView;
    this.clearButton = clearButton;
    this.headerText = headerText;
    this.cartNudgeView = cartNudgeView;
    this.siteWideMessageView = siteWideMessageView;
    this.moveText = moveText;
    this.moveIcon = moveIcon;
    this.moveButton = moveButton;
    this.refreshLayout = refreshLayout;
    this.noItemsBinding = noItemsBinding;
  }
}
