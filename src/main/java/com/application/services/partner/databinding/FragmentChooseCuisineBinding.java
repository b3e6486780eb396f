package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The cuisine picker: toolbar, search field, cuisine list, loader, error text and confirm button.
 */
public final class FragmentChooseCuisineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar tbSelectCuisine;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView rvCuisines;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final SushiTextView tvErrorMsg;

  @NonNull
  public final ZButton btnConfirm;

  public FragmentChooseCuisineBinding(@NonNull FrameLayout rootView, @NonNull Toolbar tbSelectCuisine, @NonNull SearchView searchView, @NonNull RecyclerView rvCuisines, @NonNull ProgressBar pbLoader, @NonNull SushiTextView tvErrorMsg, @NonNull ZButton btnConfirm) {
    this.rootView = rootView;
    this.tbSelectCuisine = tbSelectCuisine;
    this.searchView = searchView;
    this.rvCuisines = rvCuisines;
    this.pbLoader = pbLoader;
    this.tvErrorMsg = tvErrorMsg;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCuisineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCuisineBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.tbSelectCuisine;
      Toolbar tbSelectCuisine = (Toolbar) l0.N(id, rootView);
      if (tbSelectCuisine == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) l0.N(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rvCuisines;
      RecyclerView rvCuisines = (RecyclerView) l0.N(id, rootView);
      if (rvCuisines == null) {
        break missingId;
      }

      id = R.id.pbLoader;
      ProgressBar pbLoader = (ProgressBar) l0.N(id, rootView);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      SushiTextView tvErrorMsg = (SushiTextView) l0.N(id, rootView);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ZButton btnConfirm = (ZButton) l0.N(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      return new FragmentChooseCuisineBinding((FrameLayout) rootView, tbSelectCuisine, searchView, rvCuisines, pbLoader, tvErrorMsg, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
