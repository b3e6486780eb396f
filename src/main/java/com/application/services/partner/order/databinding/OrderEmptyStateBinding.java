/*
 * Carries references to the views of an empty, error and loading state screen whose root is a
 * ConstraintLayout: network texts and buttons, a no-result image and texts, a NoContentView, a
 * progress bar and two containers. Only the constructor fills it, so the caller must already have
 * every view, and nothing here looks views up or checks them. getRoot returns the root, which is
 * stored in the field actionButton.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class OrderEmptyStateBinding implements ViewBinding {
  /**
   * The root layout, not a child button; whatever is passed as rootView lands here, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout actionButton;

  /**
   * The fields are final and set once in the constructor, so a binding never points at a different
   * view later.
   */
  @NonNull
  public final SushiButton btnNetworkPrimary;

  @NonNull
  public final SushiButton btnNetworkSecondary;

  /**
   * The three Group fields are ConstraintLayout helpers; setting visibility on a Group applies to
   * every view it references, so callers can show or hide a set of views in one call.
   */
  @NonNull
  public final Group separatorGroup;

  @NonNull
  public final Group groupHistoryTabsLayouts;

  @NonNull
  public final Group iconGroup;

  @NonNull
  public final ImageView imageSimpleNoResult;

  @NonNull
  public final NoContentView noSearchResultFound;

  @NonNull
  public final ProgressBar progressBarRedemption;

  @NonNull
  public final FrameLayout recyclerViewRedemption;

  @NonNull
  public final RecyclerView recyclerviewPagedSearch;

  @NonNull
  public final SushiTextView textNetworkMsg;

  @NonNull
  public final SushiTextView textNetworkTitle;

  @NonNull
  public final SushiTextView textSimpleNoResultTitle;

  @NonNull
  public final SushiTextView textSimpleNoResultMsg;

  public OrderEmptyStateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SushiButton btnNetworkPrimary, @NonNull final SushiButton btnNetworkSecondary,
      @NonNull final Group separatorGroup, @NonNull final Group groupHistoryTabsLayouts,
      @NonNull final Group iconGroup, @NonNull final ImageView imageSimpleNoResult,
      @NonNull final NoContentView noSearchResultFound,
      @NonNull final ProgressBar progressBarRedemption,
      @NonNull final FrameLayout recyclerViewRedemption,
      @NonNull final RecyclerView recyclerviewPagedSearch,
      @NonNull final SushiTextView textNetworkMsg, @NonNull final SushiTextView textNetworkTitle,
      @NonNull final SushiTextView textSimpleNoResultTitle,
      @NonNull final SushiTextView textSimpleNoResultMsg) {
    this.actionButton = rootView;
    this.btnNetworkPrimary = btnNetworkPrimary;
    this.btnNetworkSecondary = btnNetworkSecondary;
    this.separatorGroup = separatorGroup;
    this.groupHistoryTabsLayouts = groupHistoryTabsLayouts;
    this.iconGroup = iconGroup;
    this.imageSimpleNoResult = imageSimpleNoResult;
    this.noSearchResultFound = noSearchResultFound;
    this.progressBarRedemption = progressBarRedemption;
    this.recyclerViewRedemption = recyclerViewRedemption;
    this.recyclerviewPagedSearch = recyclerviewPagedSearch;
    this.textNetworkMsg = textNetworkMsg;
    this.textNetworkTitle = textNetworkTitle;
    this.textSimpleNoResultTitle = textSimpleNoResultTitle;
    this.textSimpleNoResultMsg = textSimpleNoResultMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same object as actionButton, returned as a plain View because ViewBinding asks for one.
    return actionButton;
  }


}
