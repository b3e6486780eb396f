package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the promo_intro_screen layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class PromoIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final NoContentView ncv;

  public final ProgressBar pbLoading;

  public final SushiButton viewButton;

  public final LinearLayout btnGroup;

  public final SushiTextView tvTitle;

  public final SushiTextView tvSubtitle;

  /** The intro rows' list, set by {@link #bind(View)} (the intro layout always holds it). */
  @NonNull
  public RecyclerView rvIntroItemsList;

  public PromoIntroBinding(@NonNull LinearLayout rootView, NoContentView ncv, ProgressBar pbLoading, SushiButton viewButton, LinearLayout btnGroup, SushiTextView tvTitle, SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.ncv = ncv;
    this.pbLoading = pbLoading;
    this.viewButton = viewButton;
    this.btnGroup = btnGroup;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoIntroBinding bind(@NonNull View rootView) {
    NoContentView ncv = ViewBindings.findChildViewById(rootView, R.id.ncv);
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
    SushiButton viewButton = ViewBindings.findChildViewById(rootView, R.id.viewButton);
    LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, R.id.btnGroup);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    PromoIntroBinding binding = new PromoIntroBinding((LinearLayout) rootView, ncv, pbLoading, viewButton, btnGroup, tvTitle, tvSubtitle);
    binding.rvIntroItemsList = ViewBindings.findChildViewById(rootView, R.id.rvIntroItemsList);
    return binding;
  }
}
