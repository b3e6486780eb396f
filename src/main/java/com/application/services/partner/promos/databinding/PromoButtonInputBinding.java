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
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_button_input layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class PromoButtonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final SushiButton promoButtonInputButton;

  public final SushiButton promoButtonInputAction;

  public final SushiTextView tvInsight;

  public final SushiTextView tvConstraintError;

  public final SushiButton promoButtonInputTitle;

  public final SushiButton promoButtonInputSubtitle;

  public PromoButtonInputBinding(@NonNull LinearLayout rootView, SushiButton promoButtonInputButton, SushiButton promoButtonInputAction, SushiTextView tvInsight, SushiTextView tvConstraintError, SushiButton promoButtonInputTitle, SushiButton promoButtonInputSubtitle) {
    this.rootView = rootView;
    this.promoButtonInputButton = promoButtonInputButton;
    this.promoButtonInputAction = promoButtonInputAction;
    this.tvInsight = tvInsight;
    this.tvConstraintError = tvConstraintError;
    this.promoButtonInputTitle = promoButtonInputTitle;
    this.promoButtonInputSubtitle = promoButtonInputSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoButtonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoButtonInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_button_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoButtonInputBinding bind(@NonNull View rootView) {
    SushiButton promoButtonInputButton = ViewBindings.findChildViewById(rootView, R.id.promoButtonInputButton);
    SushiButton promoButtonInputAction = ViewBindings.findChildViewById(rootView, R.id.promoButtonInputAction);
    SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, R.id.tvInsight);
    SushiTextView tvConstraintError = ViewBindings.findChildViewById(rootView, R.id.tvConstraintError);
    SushiButton promoButtonInputTitle = ViewBindings.findChildViewById(rootView, R.id.promoButtonInputTitle);
    SushiButton promoButtonInputSubtitle = ViewBindings.findChildViewById(rootView, R.id.promoButtonInputSubtitle);
    return new PromoButtonInputBinding((LinearLayout) rootView, promoButtonInputButton, promoButtonInputAction, tvInsight, tvConstraintError, promoButtonInputTitle, promoButtonInputSubtitle);
  }
}
