package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;

/**
 * Base binding of adapter_hp_item_header_list_1 (a header with image, label, subtitle and a
 * right icon over a list); {@link ListingItemBinding} passes the views in this order.
 */
public abstract class ListingItemBindingBase extends ViewDataBinding {

  @NonNull
  public final ZRoundedImageView ivInfo;

  @NonNull
  public final StaticTextView labelTv;

  @NonNull
  public final RecyclerView listingRv;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final StaticTextView subtitleTv;

  @NonNull
  public final LinearLayout topContainer;

  protected ListingItemBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
      ZRoundedImageView ivInfo, StaticTextView labelTv, RecyclerView listingRv,
      ZIconFontTextView rightIcon, LinearLayoutCompat container, StaticTextView subtitleTv,
      LinearLayout topContainer) {
    super(_bindingComponent, _root, 0);
    this.ivInfo = ivInfo;
    this.labelTv = labelTv;
    this.listingRv = listingRv;
    this.rightIcon = rightIcon;
    this.container = container;
    this.subtitleTv = subtitleTv;
    this.topContainer = topContainer;
  }

  /**
   * Inflates adapter_hp_item_header_list_1 and binds it with the default binding component.
   */
  public static ListingItemBindingBase inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.adapter_hp_item_header_list_1, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
