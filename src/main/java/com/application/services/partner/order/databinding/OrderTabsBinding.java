/*
 * Binds a list screen with a toolbar, a header, a footer, a tab area, an item RecyclerView and a
 * NoContentView, for two layouts whose views differ in type. The first constructor takes a
 * ZButton, a FrameLayout progress view and a SwipeRefreshLayout. The second takes a LinearLayout,
 * a ProgressBar, a SushiTabLayout and a title text. The fields are typed broadly enough to hold
 * either set, so secondaryView holds the refresh layout in one case and the title text in the
 * other. bind always uses the first constructor.
 */
package com.application.services.partner.order.databinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import com.google.android.material.tabs.TabLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.organisms.navigation.SushiTabLayout;

// Shared by two layouts; each constructor binds one of them.
public final class OrderTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionButton;

  /**
   * Typed View, so which concrete view it holds depends on the layout that was bound.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final View headerContainer;

  @NonNull
  public final RecyclerView itemContainer;

  /**
   * Holds a ZButton from the first constructor or a LinearLayout from the second; code must know
   * which layout was bound before it casts.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final View progressView;

  /**
   * Holds a FrameLayout in the first case and a SushiTabLayout in the second; the second
   * assignment compiles because SushiTabLayout is a FrameLayout subtype.
   */
  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the refresh layout or the title text, depending on which constructor ran;
   * getRefreshLayout returns the refresh layout with its own type.
   */
  @NonNull
  public final View secondaryView;

  public OrderTabsBinding(@NonNull final ConstraintLayout rootView, @NonNull final View footer,
      @NonNull final ZButton loading, @NonNull final FrameLayout progressView,
      @NonNull final View header, @NonNull final View headerContainer,
      @NonNull final RecyclerView itemContainer, @NonNull final NoContentView noContentView,
      @NonNull final FrameLayout tabContainer, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final Toolbar toolbar) {
    this.actionButton = rootView;
    this.footer = footer;
    this.loading = loading;
    this.progressView = progressView;
    this.header = header;
    this.headerContainer = headerContainer;
    this.itemContainer = itemContainer;
    this.noContentView = noContentView;
    this.tabContainer = tabContainer;
    this.secondaryView = refreshLayout;
    this.toolbar = toolbar;
  }

  /** The date range button (R.id.btnSelectDate), found in the inflated layout. */
  public ZButton getBtnSelectDate() {
    // Searched on every call rather than cached; returns null when the inflated layout has no view
    // with that id.
    return actionButton.findViewById(R.id.btnSelectDate);
  }

  /** The pull-to-refresh layout (R.id.refreshLayout), found in the inflated layout. */
  public SwipeRefreshLayout getRefreshLayout() {
    // After bind this is the same object stored in secondaryView, because bind passes the result
    // of this same lookup as refreshLayout.
    return actionButton.findViewById(R.id.refreshLayout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return actionButton;
  }

  /**
   * Serves the layout that has a tab bar; bind never calls it, so a caller using this layout must
   * find the views and pass them in itself.
   */
  public OrderTabsBinding(@NonNull final ConstraintLayout rootView, @NonNull final View footer,
      @NonNull final View header, @NonNull final View headerContainer,
      @NonNull final RecyclerView itemContainer, @NonNull final LinearLayout loading,
      @NonNull final NoContentView noContentView, @NonNull final ProgressBar progressBar,
      @NonNull final SushiTabLayout tabLayout, @NonNull final Toolbar toolbar,
      @NonNull final SushiTextView titleText) {
    this.actionButton = rootView;
    this.footer = footer;
    this.header = header;
    this.headerContainer = headerContainer;
    this.itemContainer = itemContainer;
    this.loading = loading;
    this.noContentView = noContentView;
    this.progressView = progressBar;
    this.tabContainer = tabLayout;
    this.toolbar = toolbar;
    this.secondaryView = titleText;
  }

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static OrderTabsBinding bind(View rootView) {
        // The argument order must match the first constructor (footer, loading, progressView, then
        // header); a view of another type throws ClassCastException at its cast, and a missing id
        // passes null.
        return new OrderTabsBinding((ConstraintLayout) rootView, (View) rootView.findViewById(R.id.footer), (ZButton) rootView.findViewById(R.id.loading), (FrameLayout) rootView.findViewById(R.id.progressView), (View) rootView.findViewById(R.id.header), (View) rootView.findViewById(R.id.headerContainer), (RecyclerView) rootView.findViewById(R.id.itemContainer), (NoContentView) rootView.findViewById(R.id.noContentView), (FrameLayout) rootView.findViewById(R.id.tabContainer), (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout), (Toolbar) rootView.findViewById(R.id.toolbar));
    }
}
