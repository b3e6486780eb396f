package com.application.services.partner.promos.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.ui.customviews.ncv.NoContentView;

/**
 * The list screens of the ads contract, the contract guidelines and the promo FAQ: each finds its
 * own list, toolbar, no-content view and loader in its own layout and builds this binding from them;
 * {@code screen} says which screen it is (0 contract, 1 guidelines, 3 FAQ).
 */
public final class AdsContractLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final ProgressBar pbLoading;

  public final int screen;

  public AdsContractLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull NoContentView ncv, @NonNull ProgressBar pbLoading, int screen) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.ncv = ncv;
    this.pbLoading = pbLoading;
    this.screen = screen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
