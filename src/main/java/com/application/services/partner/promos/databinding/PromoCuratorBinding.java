package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.google.android.material.tabs.TabLayout;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.tags.SushiTag;

/**
 * View references of the promo_item layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class PromoCuratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final View contentView;

  public final SushiTag promoStatus;

  public final SushiTextView tvExpiring;

  public final SushiButton btn2;

  public final View lineSeparatorDetails;

  public final SushiButton btn3;

  public final SushiTextView promoInfoTv;

  public final SushiTextView viewDetailsTv;

  public final SushiTextView promoTitle;

  public final SushiButton btn1;

  public final SushiTextView promoSubtitleTv;

  public PromoCuratorBinding(@NonNull LinearLayout rootView, TabLayout tabLayout, View contentView, SushiTag promoStatus, SushiTextView tvExpiring, SushiButton btn2, View lineSeparatorDetails, SushiButton btn3, SushiTextView promoInfoTv, SushiTextView viewDetailsTv, SushiTextView promoTitle, SushiButton btn1, SushiTextView promoSubtitleTv) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentView = contentView;
    this.promoStatus = promoStatus;
    this.tvExpiring = tvExpiring;
    this.btn2 = btn2;
    this.lineSeparatorDetails = lineSeparatorDetails;
    this.btn3 = btn3;
    this.promoInfoTv = promoInfoTv;
    this.viewDetailsTv = viewDetailsTv;
    this.promoTitle = promoTitle;
    this.btn1 = btn1;
    this.promoSubtitleTv = promoSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCuratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCuratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCuratorBinding bind(@NonNull View rootView) {
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    View contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
    SushiTag promoStatus = ViewBindings.findChildViewById(rootView, R.id.promoStatus);
    SushiTextView tvExpiring = ViewBindings.findChildViewById(rootView, R.id.tvExpiring);
    SushiButton btn2 = ViewBindings.findChildViewById(rootView, R.id.btn2);
    View lineSeparatorDetails = ViewBindings.findChildViewById(rootView, R.id.lineSeparatorDetails);
    SushiButton btn3 = ViewBindings.findChildViewById(rootView, R.id.btn3);
    SushiTextView promoInfoTv = ViewBindings.findChildViewById(rootView, R.id.promoInfoTv);
    SushiTextView viewDetailsTv = ViewBindings.findChildViewById(rootView, R.id.viewDetailsTv);
    SushiTextView promoTitle = ViewBindings.findChildViewById(rootView, R.id.promoTitle);
    SushiButton btn1 = ViewBindings.findChildViewById(rootView, R.id.btn1);
    SushiTextView promoSubtitleTv = ViewBindings.findChildViewById(rootView, R.id.promoSubtitleTv);
    return new PromoCuratorBinding((LinearLayout) rootView, tabLayout, contentView, promoStatus, tvExpiring, btn2, lineSeparatorDetails, btn3, promoInfoTv, viewDetailsTv, promoTitle, btn1, promoSubtitleTv);
  }
}
