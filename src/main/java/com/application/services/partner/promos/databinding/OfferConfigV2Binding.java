package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Two screens share this binding: the offer config screen binds its layout
 * (fragment_offer_config_v2: toolbar, list, action button), and the ads trends dialog builds it from
 * its own views (close icon, trends radio group, scroll view, title). A view the other screen's
 * layout lacks is null.
 */
public final class OfferConfigV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout layout;

  @Nullable
  public final SushiTextView ibCloseTrends;

  @Nullable
  public final RadioGroup rgTrends;

  @Nullable
  public final NestedScrollView scrollView;

  @Nullable
  public final SushiTextView tvTitle;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final RecyclerView rv;

  @Nullable
  public final SushiButton actionButton;

  /** Which screen built it: 0 the offer config screen, 1 the trends dialog. */
  public final int screen;

  /** The offer config screen's list, button, loader and no-content view, set by {@link #bind(View)}. */
  @Nullable
  public RecyclerView recyclerView;

  @Nullable
  public SushiButton button;

  @Nullable
  public ProgressBar progressBar;

  @Nullable
  public NoContentView noContentView;

  /** The trends dialog's form. */
  public OfferConfigV2Binding(@NonNull ConstraintLayout rootView, @Nullable ConstraintLayout layout,
      @Nullable SushiTextView ibCloseTrends, @Nullable RadioGroup rgTrends,
      @Nullable NestedScrollView scrollView, @Nullable SushiTextView tvTitle, int screen) {
    this(rootView, layout, ibCloseTrends, rgTrends, scrollView, tvTitle, null, null, null, screen);
  }

  private OfferConfigV2Binding(@NonNull ConstraintLayout rootView, @Nullable ConstraintLayout layout,
      @Nullable SushiTextView ibCloseTrends, @Nullable RadioGroup rgTrends,
      @Nullable NestedScrollView scrollView, @Nullable SushiTextView tvTitle, @Nullable Toolbar toolbar,
      @Nullable RecyclerView rv, @Nullable SushiButton actionButton, int screen) {
    this.rootView = rootView;
    this.layout = layout;
    this.ibCloseTrends = ibCloseTrends;
    this.rgTrends = rgTrends;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.toolbar = toolbar;
    this.rv = rv;
    this.actionButton = actionButton;
    this.screen = screen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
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

  /** Binds the offer config screen's layout. */
  @NonNull
  public static OfferConfigV2Binding bind(@NonNull View rootView) {
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    SushiButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    OfferConfigV2Binding binding = new OfferConfigV2Binding((ConstraintLayout) rootView, (ConstraintLayout) rootView, null, null, null,
        null, toolbar, rv, actionButton, 0);
    binding.recyclerView = rv;
    binding.button = actionButton;
    binding.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    binding.noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
    return binding;
  }
}
