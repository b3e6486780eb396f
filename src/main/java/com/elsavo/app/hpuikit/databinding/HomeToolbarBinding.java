package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Base binding of hp_categories_menu_popup (the categories menu's toolbar with search and cart,
 * over the category list); {@link HomeToolbarBindingImpl} passes the views in this order.
 */
public abstract class HomeToolbarBinding extends ViewDataBinding {

  @NonNull
  public final HPImageView backHiv;

  @NonNull
  public final HPIconTextView cartCountHitv;

  @NonNull
  public final MaterialCardView cartCountMcv;

  @NonNull
  public final HPImageView cartIconHpiv;

  @NonNull
  public final MaterialCardView cartMcv;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ZIconFontTextView searchHiv;

  @NonNull
  public final MaterialCardView searchMcv;

  @NonNull
  public final HPIconTextView titleHitv;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  protected HomeToolbarBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView backHiv, HPIconTextView cartCountHitv, MaterialCardView cartCountMcv,
      HPImageView cartIconHpiv, MaterialCardView cartMcv, RecyclerView categoryRv,
      ZIconFontTextView searchHiv, MaterialCardView searchMcv, HPIconTextView titleHitv,
      LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, 0);
    this.backHiv = backHiv;
    this.cartCountHitv = cartCountHitv;
    this.cartCountMcv = cartCountMcv;
    this.cartIconHpiv = cartIconHpiv;
    this.cartMcv = cartMcv;
    this.categoryRv = categoryRv;
    this.searchHiv = searchHiv;
    this.searchMcv = searchMcv;
    this.titleHitv = titleHitv;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates hp_categories_menu_popup and binds it with the default binding component.
   */
  public static HomeToolbarBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.hp_categories_menu_popup, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
