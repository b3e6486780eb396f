package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_offer_config_v2 layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class OfferConfigV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout rgTrends;

  public final SushiTextView ibCloseTrends;

  public final Toolbar toolbar;

  public final RecyclerView rv;

  public final SushiButton actionButton;

  public OfferConfigV2Binding(@NonNull LinearLayout rootView, LinearLayout rgTrends, SushiTextView ibCloseTrends, Toolbar toolbar, RecyclerView rv, SushiButton actionButton) {
    this.rootView = rootView;
    this.rgTrends = rgTrends;
    this.ibCloseTrends = ibCloseTrends;
    this.toolbar = toolbar;
    this.rv = rv;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferConfigV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferConfigV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offer_config_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferConfigV2Binding bind(@NonNull View rootView) {
    LinearLayout rgTrends = ViewBindings.findChildViewById(rootView, R.id.rgTrends);
    SushiTextView ibCloseTrends = ViewBindings.findChildViewById(rootView, R.id.ibCloseTrends);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    SushiButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    return new OfferConfigV2Binding((LinearLayout) rootView, rgTrends, ibCloseTrends, toolbar, rv, actionButton);
  }
}
