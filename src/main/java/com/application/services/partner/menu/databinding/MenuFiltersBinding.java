package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.databinding.LocationCardBinding;
import com.application.services.partner.menu.home.ui.customviews.FiltersListView;
import com.application.services.partner.ui.customviews.fab.MenuFab;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for the filters screen; two of its members are nested bindings for included layouts, not
 * views.
 */
public final class MenuFiltersBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** App bar. */
  public final AppBarLayout appBar;

  /** Main content layout. */
  public final ConstraintLayout contentLayout;

  /** Included panel layout. */
  public final EditTimingsBinding includedPanel;

  /** Action button. */
  public final ZButton applyButton;

  /** Title text. */
  public final SushiTextView titleText;

  /** Subtitle text. */
  public final SushiTextView subtitleText;

  /** Filters list. */
  public final FiltersListView filtersList;

  /** Menu floating action button. */
  public final MenuFab menuFab;

  /** Frame container. */
  public final FrameLayout frameContainer;

  /** Error or no-content view. */
  public final NoContentView emptyView;

  /** Items recycler list. */
  public final RecyclerView itemsList;

  /** Included empty-state layout. */
  public final LocationCardBinding includedEmpty;

  /** Swipe-refresh wrapper. */
  public final SwipeRefreshLayout refreshLayout;

  /** Top toolbar. */
  public final Toolbar toolbar;

  /** Count text. */
  public final SushiTextView countText;

  /** Text switcher. */
  public final TextSwitcher switcher;

  /**
   * Stores every argument as given, including the two nested bindings, which keep their own root
   * views.
   */
  public MenuFiltersBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout,
      @NonNull EditTimingsBinding includedPanel,
      @NonNull ZButton applyButton,
      @NonNull SushiTextView titleText,
      @NonNull SushiTextView subtitleText,
      @NonNull FiltersListView filtersList,
      @NonNull MenuFab menuFab,
      @NonNull FrameLayout frameContainer,
      @NonNull NoContentView emptyView,
      @NonNull RecyclerView itemsList,
      @NonNull LocationCardBinding includedEmpty,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar,
      @NonNull SushiTextView countText,
      @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    // The included panel is held as a binding, so its views are reached through it rather than by
    // ids here.
    this.includedPanel = includedPanel;
    this.applyButton = applyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.filtersList = filtersList;
    this.menuFab = menuFab;
    this.frameContainer = frameContainer;
    this.emptyView = emptyView;
    this.itemsList = itemsList;
    // Like the panel above, this include is kept as a binding whose root sits inside this layout.
    this.includedEmpty = includedEmpty;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.countText = countText;
    this.switcher = switcher;
  }

  /**
   * The constraint root given to the constructor is the view handed back to hosts.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
