package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * One sales (or rejections) card: today's figures, the week's and the month's, and the source tag.
 */
public final class ItemSaleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final SushiTextView todaySales;

  @NonNull
  public final SushiTextView todayOrders;

  @NonNull
  public final SushiTextView ordersTv;

  @NonNull
  public final SushiTextView sourceTag;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final SushiTextView thisWeekSalesTv;

  @NonNull
  public final SushiTextView weeklyOrdersAmountTv;

  @NonNull
  public final SushiTextView weeklyOrdersTv;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final SushiTextView thisMonthSales;

  @NonNull
  public final SushiTextView monthlyOrdersAmountTv;

  @NonNull
  public final SushiTextView monthlyOrdersTv;

  public ItemSaleCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull SushiTextView todaySales, @NonNull SushiTextView todayOrders, @NonNull SushiTextView ordersTv, @NonNull SushiTextView sourceTag, @NonNull View horizontalDivider, @NonNull SushiTextView thisWeekSalesTv, @NonNull SushiTextView weeklyOrdersAmountTv, @NonNull SushiTextView weeklyOrdersTv, @NonNull View verticalDivider, @NonNull SushiTextView thisMonthSales, @NonNull SushiTextView monthlyOrdersAmountTv, @NonNull SushiTextView monthlyOrdersTv) {
    this.rootView = rootView;
    this.card = card;
    this.todaySales = todaySales;
    this.todayOrders = todayOrders;
    this.ordersTv = ordersTv;
    this.sourceTag = sourceTag;
    this.horizontalDivider = horizontalDivider;
    this.thisWeekSalesTv = thisWeekSalesTv;
    this.weeklyOrdersAmountTv = weeklyOrdersAmountTv;
    this.weeklyOrdersTv = weeklyOrdersTv;
    this.verticalDivider = verticalDivider;
    this.thisMonthSales = thisMonthSales;
    this.monthlyOrdersAmountTv = monthlyOrdersAmountTv;
    this.monthlyOrdersTv = monthlyOrdersTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sale_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleCardBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      // The card is the root view itself.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.todaySales;
      SushiTextView todaySales = (SushiTextView) l0.N(id, rootView);
      if (todaySales == null) {
        break missingId;
      }

      id = R.id.todayOrders;
      SushiTextView todayOrders = (SushiTextView) l0.N(id, rootView);
      if (todayOrders == null) {
        break missingId;
      }

      id = R.id.ordersTv;
      SushiTextView ordersTv = (SushiTextView) l0.N(id, rootView);
      if (ordersTv == null) {
        break missingId;
      }

      id = R.id.sourceTag;
      SushiTextView sourceTag = (SushiTextView) l0.N(id, rootView);
      if (sourceTag == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = l0.N(id, rootView);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.thisWeekSalesTv;
      SushiTextView thisWeekSalesTv = (SushiTextView) l0.N(id, rootView);
      if (thisWeekSalesTv == null) {
        break missingId;
      }

      id = R.id.weeklyOrdersAmountTv;
      SushiTextView weeklyOrdersAmountTv = (SushiTextView) l0.N(id, rootView);
      if (weeklyOrdersAmountTv == null) {
        break missingId;
      }

      id = R.id.weeklyOrdersTv;
      SushiTextView weeklyOrdersTv = (SushiTextView) l0.N(id, rootView);
      if (weeklyOrdersTv == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = l0.N(id, rootView);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.thisMonthSales;
      SushiTextView thisMonthSales = (SushiTextView) l0.N(id, rootView);
      if (thisMonthSales == null) {
        break missingId;
      }

      id = R.id.monthlyOrdersAmountTv;
      SushiTextView monthlyOrdersAmountTv = (SushiTextView) l0.N(id, rootView);
      if (monthlyOrdersAmountTv == null) {
        break missingId;
      }

      id = R.id.monthlyOrdersTv;
      SushiTextView monthlyOrdersTv = (SushiTextView) l0.N(id, rootView);
      if (monthlyOrdersTv == null) {
        break missingId;
      }

      return new ItemSaleCardBinding((MaterialCardView) rootView, card, todaySales, todayOrders, ordersTv, sourceTag, horizontalDivider, thisWeekSalesTv, weeklyOrdersAmountTv, weeklyOrdersTv, verticalDivider, thisMonthSales, monthlyOrdersAmountTv, monthlyOrdersTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
