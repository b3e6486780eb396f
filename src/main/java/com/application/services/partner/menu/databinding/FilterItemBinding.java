package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturemenu.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Binding for the filters item layout, including the tip info block as a nested binding.
 */
public final class FilterItemBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Filter pill button. */
  public final SushiTextView filterButton;

  /** Included tip info layout. */
  public final TipInfoBinding tipInfo;

  /** Filters list. */
  public final RecyclerView filtersList;

  public FilterItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiTextView filterButton,
      @NonNull TipInfoBinding tipInfo,
      @NonNull RecyclerView filtersList) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.tipInfo = tipInfo;
    this.filtersList = filtersList;
  }

  /**
   * Inflates {@link FilterItemBinding} from the provided inflater and optional parent.
   *
   * @param inflater active layout inflater
   * @param parent optional view-group host
   * @param attachToParent whether inflated root should be attached to parent
   * @return inflated bound view
   */
  @NonNull
  public static FilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view lookups run before any attach; the root is added to
    // the parent only when asked.
    View rootView = inflater.inflate(R.layout.item_view_filters, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each lookup sets id first, so a break reports the first view that is missing.
    missingId: {
      id = R.id.btnFilter;
      SushiTextView filterButton =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterTipInfoRootLL;
      View tipInfo = com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (tipInfo == null) {
        break missingId;
      }
      // The found view becomes the root of the nested TipInfoBinding.
      TipInfoBinding binding_tipInfo = TipInfoBinding.bind(tipInfo);

      id = R.id.rvFiltersList;
      RecyclerView filtersList =
          (RecyclerView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (filtersList == null) {
        break missingId;
      }

      return new FilterItemBinding(
          (ConstraintLayout) rootView, filterButton, binding_tipInfo, filtersList);
    }
    // Reached only after a break; resolves the failing id to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The filter button, under the name the filters row renderer uses. */
  @NonNull
  public SushiTextView getBtnFilter() {
    return filterButton;
  }

  /** The row itself, under the name the filters row renderer uses. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
