package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.CircularArcProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds direct references to the views of one inflated screen so callers need no view lookups;
 * every field is final and set once in the constructor.
 */
public final class MenuScreenBinding implements ViewBinding {

  /** The coordinator root. */
  public final CoordinatorLayout rootView;

  /** App bar. */
  public final AppBarLayout appBar;

  /** Content layout. */
  public final ConstraintLayout contentLayout;

  /** Frame container. */
  public final FrameLayout frameContainer;

  /** Progress indicator. */
  public final CircularArcProgressView progressView;

  /** Empty-state panel. */
  public final NoContentView emptyView;

  /** Item list. */
  public final RecyclerView recyclerView;

  /** Pull-to-refresh wrapper. */
  public final SwipeRefreshLayout refreshLayout;

  /** Hosted toolbar. */
  public final Toolbar toolbar;

  /** Primary title text. */
  public final SushiTextView titleText;

  /** Secondary subtitle text. */
  public final SushiTextView subtitleText;

  /**
   * Stores each view as given; nothing is checked here, so the caller must pass views from the
   * same inflated layout.
   */
  public MenuScreenBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout frameContainer,
      @NonNull CircularArcProgressView progressView,
      @NonNull NoContentView emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar,
      @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.progressView = progressView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** The header card (the content layout), under its layout id's name. */
  @NonNull
  public ConstraintLayout getCardMetricDetailLayout() {
    return contentLayout;
  }

  /** The full-screen progress overlay (the frame container), under its layout id's name. */
  @NonNull
  public FrameLayout getFlProgressBar() {
    return frameContainer;
  }

  /** The title shown in the collapsed header (the title text). */
  @NonNull
  public SushiTextView getCollapsedTitle() {
    return titleText;
  }

  /** The subtitle shown in the collapsed header (the subtitle text). */
  @NonNull
  public SushiTextView getCollapsedSubtitle() {
    return subtitleText;
  }

  /**
   * The coordinator passed in is the root, so this is what a host sets as its content view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
