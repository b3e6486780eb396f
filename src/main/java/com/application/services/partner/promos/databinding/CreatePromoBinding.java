package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_create_promo layout; the screens that bind it to their own layouts find a view
 * whose id their layout lacks as null.
 */
public final class CreatePromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ImageView ibClose;

  public final SushiTextView tvTitle;

  public final LinearLayout topContainer;

  public final SushiTextView tvSubTitle;

  public final SushiTextView tvInsight;

  public final RecyclerView infoRv;

  public final NoContentView noContentView;

  public final SushiTextView confirmText;

  public final SushiButton payButton;

  public final View loadingView;

  public final RecyclerView budgetList;

  public final SwipeRefreshLayout swipeRefresh;

  public final NoContentView iconView;

  public final SushiTextView footerView;

  public final Toolbar toolbar;

  public final ProgressBar pbLoading;

  public final NoContentView ncv;

  public final SushiButton viewButton;

  public final LinearLayout btnGroup;

  public final SushiTextView tvSubtitle;

  /** The create promo form's constraint list and its preview and reset buttons, set by {@link #bind(View)}. */
  public RecyclerView rvConstraints;

  public SushiButton btnPreview;

  public SushiButton btnReset;

  public CreatePromoBinding(@NonNull LinearLayout rootView, ImageView ibClose, SushiTextView tvTitle, LinearLayout topContainer, SushiTextView tvSubTitle, SushiTextView tvInsight, RecyclerView infoRv, NoContentView noContentView, SushiTextView confirmText, SushiButton payButton, View loadingView, RecyclerView budgetList, SwipeRefreshLayout swipeRefresh, NoContentView iconView, SushiTextView footerView, Toolbar toolbar, ProgressBar pbLoading, NoContentView ncv, SushiButton viewButton, LinearLayout btnGroup, SushiTextView tvSubtitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvTitle = tvTitle;
    this.topContainer = topContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvInsight = tvInsight;
    this.infoRv = infoRv;
    this.noContentView = noContentView;
    this.confirmText = confirmText;
    this.payButton = payButton;
    this.loadingView = loadingView;
    this.budgetList = budgetList;
    this.swipeRefresh = swipeRefresh;
    this.iconView = iconView;
    this.footerView = footerView;
    this.toolbar = toolbar;
    this.pbLoading = pbLoading;
    this.ncv = ncv;
    this.viewButton = viewButton;
    this.btnGroup = btnGroup;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The create screen's submit button (the preview button that opens the promo's preview), under the name the dispatchers read. */
  public SushiButton getSubmitButton() {
    return btnPreview;
  }

  @NonNull
  public static CreatePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePromoBinding bind(@NonNull View rootView) {
    ImageView ibClose = ViewBindings.findChildViewById(rootView, R.id.ibClose);
    SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.topContainer);
    SushiTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
    SushiTextView tvInsight = ViewBindings.findChildViewById(rootView, R.id.tvInsight);
    RecyclerView infoRv = ViewBindings.findChildViewById(rootView, R.id.infoRv);
    NoContentView noContentView = ViewBindings.findChildViewById(rootView, R.id.noContentView);
    SushiTextView confirmText = ViewBindings.findChildViewById(rootView, R.id.confirmText);
    SushiButton payButton = ViewBindings.findChildViewById(rootView, R.id.payButton);
    View loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    RecyclerView budgetList = ViewBindings.findChildViewById(rootView, R.id.budgetList);
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
    NoContentView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
    SushiTextView footerView = ViewBindings.findChildViewById(rootView, R.id.footerView);
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
    NoContentView ncv = ViewBindings.findChildViewById(rootView, R.id.ncv);
    SushiButton viewButton = ViewBindings.findChildViewById(rootView, R.id.viewButton);
    LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, R.id.btnGroup);
    SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
    CreatePromoBinding binding = new CreatePromoBinding((LinearLayout) rootView, ibClose, tvTitle, topContainer, tvSubTitle, tvInsight, infoRv, noContentView, confirmText, payButton, loadingView, budgetList, swipeRefresh, iconView, footerView, toolbar, pbLoading, ncv, viewButton, btnGroup, tvSubtitle);
    binding.rvConstraints = ViewBindings.findChildViewById(rootView, R.id.rvConstraints);
    binding.btnPreview = ViewBindings.findChildViewById(rootView, R.id.btnPreview);
    binding.btnReset = ViewBindings.findChildViewById(rootView, R.id.btnReset);
    return binding;
  }
}
