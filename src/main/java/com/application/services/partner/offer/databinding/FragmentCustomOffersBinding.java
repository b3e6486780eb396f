package com.application.services.partner.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * View references of the fragment_custom_offers layout.
 */
public final class FragmentCustomOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SushiButton actionView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NoContentView noContent;

  public FragmentCustomOffersBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull SushiButton actionView, @NonNull FrameLayout container, @NonNull NoContentView noContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.actionView = actionView;
    this.container = container;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomOffersBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_);
      if (toolbar == null) {
        break missingId;
      }

      id_ = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id_);
      if (recyclerView == null) {
        break missingId;
      }

      id_ = R.id.actionView;
      SushiButton actionView = ViewBindings.findChildViewById(rootView, id_);
      if (actionView == null) {
        break missingId;
      }

      id_ = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id_);
      if (container == null) {
        break missingId;
      }

      id_ = R.id.noContent;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id_);
      if (noContent == null) {
        break missingId;
      }

      return new FragmentCustomOffersBinding((LinearLayout) rootView, toolbar, recyclerView, actionView, container, noContent);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
