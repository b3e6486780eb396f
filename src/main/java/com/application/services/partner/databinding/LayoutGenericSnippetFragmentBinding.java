package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;

/**
 * View binding of layout_generic_snippet_fragment: the generic snippet page with its collapsing app bar, list, no-content view and bottom buttons.
 */
public final class LayoutGenericSnippetFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout genericPageAppbar;

  @NonNull
  public final ImageView collapsingBannerImage;

  @NonNull
  public final Toolbar collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SushiIconTextView icBack;

  @NonNull
  public final SushiIconTextView rightToolbarIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final SushiButton actionButton;

  @NonNull
  public final SushiButton secondaryButton;

  private LayoutGenericSnippetFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout genericPageAppbar, @NonNull ImageView collapsingBannerImage, @NonNull Toolbar collapsingToolbar, @NonNull Toolbar toolbar, @NonNull SushiIconTextView icBack, @NonNull SushiIconTextView rightToolbarIcon, @NonNull RecyclerView rv, @NonNull NoContentView ncv, @NonNull LinearLayout actionButtonContainer, @NonNull SushiButton actionButton, @NonNull SushiButton secondaryButton) {
    this.rootView = rootView;
    this.genericPageAppbar = genericPageAppbar;
    this.collapsingBannerImage = collapsingBannerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.icBack = icBack;
    this.rightToolbarIcon = rightToolbarIcon;
    this.rv = rv;
    this.ncv = ncv;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericSnippetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericSnippetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_generic_snippet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericSnippetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genericPageAppbar;
      AppBarLayout genericPageAppbar = (AppBarLayout) l0.N(R.id.genericPageAppbar, rootView);
      if (genericPageAppbar == null) {
        break missingId;
      }

      id = R.id.collapsingBannerImage;
      ImageView collapsingBannerImage = (ImageView) l0.N(R.id.collapsingBannerImage, rootView);
      if (collapsingBannerImage == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      Toolbar collapsingToolbar = (Toolbar) l0.N(R.id.collapsingToolbar, rootView);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.icBack;
      SushiIconTextView icBack = (SushiIconTextView) l0.N(R.id.icBack, rootView);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rightToolbarIcon;
      SushiIconTextView rightToolbarIcon = (SushiIconTextView) l0.N(R.id.rightToolbarIcon, rootView);
      if (rightToolbarIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) l0.N(R.id.rv, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(R.id.ncv, rootView);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.actionButtonContainer;
      LinearLayout actionButtonContainer = (LinearLayout) l0.N(R.id.actionButtonContainer, rootView);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SushiButton actionButton = (SushiButton) l0.N(R.id.actionButton, rootView);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SushiButton secondaryButton = (SushiButton) l0.N(R.id.secondaryButton, rootView);
      if (secondaryButton == null) {
        break missingId;
      }

      return new LayoutGenericSnippetFragmentBinding((CoordinatorLayout) rootView, genericPageAppbar, collapsingBannerImage, collapsingToolbar, toolbar, icBack, rightToolbarIcon, rv, ncv, actionButtonContainer, actionButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
