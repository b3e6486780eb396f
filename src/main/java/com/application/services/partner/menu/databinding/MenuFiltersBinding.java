/*
 * Binds the menu filters screen for a ConstraintLayout root. bind fills the sixteen constructor
 * fields by id lookups, two of which become nested bindings built from included views. It then
 * sets eighteen public mutable fields with further lookups, two of which are also nested bindings
 * when their views exist. Some ids are looked up twice, so two fields can refer to one view.
 * getRoot returns the root passed in.
 */
package com.application.services.partner.menu.databinding;

import android.widget.ProgressBar;

import com.application.services.partner.R;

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
   * Stores each argument as given; nested bindings arrive already built, so the constructor
   * performs no lookups of its own.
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
    this.includedPanel = includedPanel;
    this.applyButton = applyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.filtersList = filtersList;
    this.menuFab = menuFab;
    this.frameContainer = frameContainer;
    this.emptyView = emptyView;
    this.itemsList = itemsList;
    this.includedEmpty = includedEmpty;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.countText = countText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public RecyclerView restaurantMenuRecyclerView;

    public Toolbar tbMenu;

    public TextSwitcher tvSwitchMenu;

    public MenuHeaderBinding clHeader;

    public FiltersListView filtersListView;

    public ProgressBar menuProgressBar;

    public NoContentView ncv;

    public SushiTextView tvDisclaimer;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Typed as a plain View, like configHolder, loadingView, fabList and errorView, so any view
     * class under this id is accepted with no cast check.
     */
    public View fabAddItem;

    public SushiTextView fabScrollToTop;

    public SushiTextView fabScrollToCategory;

    public MenuPhotoSnackbarBinding snackbar;

    public View configHolder;

    public NoContentView noContentView;

    public View loadingView;

    public View fabList;

    public View errorView;

    /** Looks each view up by the id named like its field (itemsList is the menu's list, restaurantMenuRecyclerView, which MenuStateObserver2 posts to); a view the layout lacks stays null. */
    public static MenuFiltersBinding bind(View rootView) {
        // The constructor call runs first and performs sixteen findViewById lookups plus two
        // nested binds. EditTimingsBinding.bind and LocationCardBinding.bind receive their lookup
        // results directly, while clHeader and snackbar below are checked for null first. The root
        // cast, and each view cast on a found view, throws ClassCastException if the layout's
        // classes differ.
        MenuFiltersBinding binding = new MenuFiltersBinding((ConstraintLayout) rootView, (AppBarLayout) rootView.findViewById(R.id.appBar), (ConstraintLayout) rootView.findViewById(R.id.contentLayout), EditTimingsBinding.bind(rootView.findViewById(R.id.includedPanel)), (ZButton) rootView.findViewById(R.id.applyButton), (SushiTextView) rootView.findViewById(R.id.titleText), (SushiTextView) rootView.findViewById(R.id.subtitleText), (FiltersListView) rootView.findViewById(R.id.filtersList), (MenuFab) rootView.findViewById(R.id.menuFab), (FrameLayout) rootView.findViewById(R.id.frameContainer), (NoContentView) rootView.findViewById(R.id.emptyView), (RecyclerView) rootView.findViewById(R.id.restaurantMenuRecyclerView), LocationCardBinding.bind(rootView.findViewById(R.id.includedEmpty)), (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout), (Toolbar) rootView.findViewById(R.id.toolbar), (SushiTextView) rootView.findViewById(R.id.countText), (TextSwitcher) rootView.findViewById(R.id.switcher));
        // This is a second lookup of the id already used for itemsList, so both fields end up
        // referring to one RecyclerView, or both are null.
        binding.restaurantMenuRecyclerView = rootView.findViewById(R.id.restaurantMenuRecyclerView);
        binding.tbMenu = rootView.findViewById(R.id.tbMenu);
        binding.tvSwitchMenu = rootView.findViewById(R.id.tvSwitchMenu);
        // The lookup is kept in a local so MenuHeaderBinding.bind runs only on a view that was
        // found; an absent clHeader leaves the field null instead of reaching bind.
        View clHeader = rootView.findViewById(R.id.clHeader);
        binding.clHeader = clHeader != null ? MenuHeaderBinding.bind(clHeader) : null;
        binding.filtersListView = rootView.findViewById(R.id.filtersListView);
        binding.menuProgressBar = rootView.findViewById(R.id.menuProgressBar);
        // ncv and noContentView come from different ids, so either one can be null or set
        // independently of the other.
        binding.ncv = rootView.findViewById(R.id.ncv);
        binding.tvDisclaimer = rootView.findViewById(R.id.tvDisclaimer);
        binding.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        binding.fabAddItem = rootView.findViewById(R.id.fabAddItem);
        binding.fabScrollToTop = rootView.findViewById(R.id.fabScrollToTop);
        binding.fabScrollToCategory = rootView.findViewById(R.id.fabScrollToCategory);
        // Uses the same null guard as clHeader, so MenuPhotoSnackbarBinding.bind runs only when a
        // snackbar view exists.
        View snackbar = rootView.findViewById(R.id.snackbar);
        binding.snackbar = snackbar != null ? MenuPhotoSnackbarBinding.bind(snackbar) : null;
        binding.configHolder = rootView.findViewById(R.id.configHolder);
        binding.noContentView = rootView.findViewById(R.id.noContentView);
        binding.loadingView = rootView.findViewById(R.id.loadingView);
        binding.fabList = rootView.findViewById(R.id.fabList);
        binding.errorView = rootView.findViewById(R.id.errorView);
        // All eighteen post-construction fields are set by the time the binding is returned; a
        // binding built through the constructor instead leaves them null.
        return binding;
    }
}
