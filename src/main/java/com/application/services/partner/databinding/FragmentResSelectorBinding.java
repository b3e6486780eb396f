package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

/**
 * View binding of fragment_res_selector: the toolbar, the outlet search, the open-only filter, the outlets list with its loader and no-content view, and the progress texts shown while logging out or switching.
 */
public final class FragmentResSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SushiCheckBox cbShowOnlyOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoContentView ncvResSelector;

  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView messageText;

  private FragmentResSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull SushiCheckBox cbShowOnlyOpen, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull NoContentView ncvResSelector, @NonNull SushiTextView titleText, @NonNull SushiTextView messageText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.cbShowOnlyOpen = cbShowOnlyOpen;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.ncvResSelector = ncvResSelector;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_res_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) l0.N(R.id.searchView, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.cbShowOnlyOpen;
      SushiCheckBox cbShowOnlyOpen = (SushiCheckBox) l0.N(R.id.cbShowOnlyOpen, rootView);
      if (cbShowOnlyOpen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ncvResSelector;
      NoContentView ncvResSelector = (NoContentView) l0.N(R.id.ncvResSelector, rootView);
      if (ncvResSelector == null) {
        break missingId;
      }

      id = R.id.titleText;
      SushiTextView titleText = (SushiTextView) l0.N(R.id.titleText, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      SushiTextView messageText = (SushiTextView) l0.N(R.id.messageText, rootView);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentResSelectorBinding((ConstraintLayout) rootView, toolbar, searchView, cbShowOnlyOpen, recyclerView, progressBar, ncvResSelector, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
