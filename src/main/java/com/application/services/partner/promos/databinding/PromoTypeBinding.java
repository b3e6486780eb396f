package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * View references of the promo_type_fragment layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class PromoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ProgressBar pbLoading;

  public final Toolbar toolbar;

  public final NoContentView ncv;

  /** The promo types list of the promo type screen; set by {@link #bind(View)}. */
  @NonNull
  public RecyclerView rvPromos;

  public PromoTypeBinding(@NonNull LinearLayout rootView, ProgressBar pbLoading, Toolbar toolbar, NoContentView ncv) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.ncv = ncv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTypeBinding bind(@NonNull View rootView) {
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    NoContentView ncv = ViewBindings.findChildViewById(rootView, R.id.ncv);
    PromoTypeBinding binding = new PromoTypeBinding((LinearLayout) rootView, pbLoading, toolbar, ncv);
    binding.rvPromos = ViewBindings.findChildViewById(rootView, R.id.rvPromos);
    return binding;
  }
}
