package com.application.services.partner.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the fragment_replacement_offer_config layout.
 */
public final class ReplacementOfferConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rv;

  /** The same list as {@link #rv}, under the name the save click handler reads. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoContentView ncv;

  public ReplacementOfferConfigBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView rv, @NonNull SushiButton actionButton, @NonNull ProgressBar progressBar,
      @NonNull NoContentView ncv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rv = rv;
    this.recyclerView = rv;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.ncv = ncv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplacementOfferConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replacement_offer_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplacementOfferConfigBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }
      id_ = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id_);
      if (rv == null) {
        break missingId;
      }
      id_ = R.id.actionButton;
      SushiButton actionButton = ViewBindings.findChildViewById(rootView, id_);
      if (actionButton == null) {
        break missingId;
      }
      id_ = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id_);
      if (progressBar == null) {
        break missingId;
      }
      id_ = R.id.ncv;
      NoContentView ncv = ViewBindings.findChildViewById(rootView, id_);
      if (ncv == null) {
        break missingId;
      }
      return new ReplacementOfferConfigBinding((FrameLayout) rootView, toolbar, rv, actionButton,
          progressBar, ncv);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
