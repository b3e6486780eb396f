/*
 * Holds the views of a screen with an app bar, a refresh view, a list, a loading animation and two
 * nested bindings, all fixed by the constructor. The static inflate builds the layout through the
 * data binding library. Two getters expose the nested search binding and the header image under
 * the names other code reads them by.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;

public abstract class HomeToolbarBinding extends ViewDataBinding {

  /**
   * The value is assigned in the static block, so this is not a compile-time constant, and other
   * classes read it at run time instead of copying 0 in.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final HPOrderDeliveryStatusAeroBarView deliveryStatusBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HPAppUpdateWidgetView appUpdateWidget;

  @NonNull
  public final HPImageView headerImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HPIconTextView backIcon;

  @NonNull
  public final HPImageView logoImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final HPIconTextView shareIcon;

  /**
   * Also reachable through getSearchBinding, which returns this same object.
   */
  @NonNull
  public final ItemLayoutBindingBase itemLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final HPRefreshView refreshView;

  /**
   * The included toolbar (view_hp_toolbar_v2).
   */
  @NonNull
  public final AppModeBinding loaderBinding;

  static {
    DEFAULT_VALUE = 0;
  }

  public HomeToolbarBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPOrderDeliveryStatusAeroBarView deliveryStatusBar, AppBarLayout appBar,
      HPAppUpdateWidgetView appUpdateWidget, HPImageView headerImage, MaterialCardView cardView,
      RecyclerView recyclerView, HPIconTextView backIcon, HPImageView logoImage,
      LinearLayoutCompat contentLayout, HPIconTextView shareIcon, ItemLayoutBindingBase itemLayout,
      LottieAnimationView loadingAnimation, HPRefreshView refreshView, AppModeBinding loaderBinding) {
    // Passes 2 as the local field count, the same as the number of nested binding fields
    // (itemLayout and loaderBinding), so the base class reserves two observer slots.
    super(_bindingComponent, _root, 2);
    this.deliveryStatusBar = deliveryStatusBar;
    this.appBar = appBar;
    this.appUpdateWidget = appUpdateWidget;
    this.headerImage = headerImage;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.backIcon = backIcon;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.shareIcon = shareIcon;
    this.itemLayout = itemLayout;
    this.loadingAnimation = loadingAnimation;
    this.refreshView = refreshView;
    this.loaderBinding = loaderBinding;
  }

    /**
     * Inflates fragment_hp_serviceable and binds it with the default binding component.
     */
    public static HomeToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The binding the library maps to this layout must be a HomeToolbarBinding or a subclass,
        // or the implicit cast from the generic inflateInternal throws ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_serviceable, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  /**
   * The included search bar (view_hp_search_bar), as the home header reader names it.
   */
  public ItemLayoutBindingBase getSearchBinding() {
    // Returns the object itself, not a copy; the field is final, so every call gives the same
    // binding.
    return itemLayout;
  }

  /**
   * The home FAB's image (fab_bg_hiv, the field headerImage in FragmentServiceableBinding's slot
   * order), as FabButtonBinder names it.
   */
  public HPImageView getFabIcon() {
    // Same view as the headerImage field, so a change made through either name shows in the other.
    return headerImage;
  }
}
