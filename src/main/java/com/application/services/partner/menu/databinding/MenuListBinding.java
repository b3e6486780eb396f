/*
 * Holds a ConstraintLayout root and its one RecyclerView. The constructor stores both as given and
 * getRoot returns the root; no lookup happens here, so the caller must find both views before
 * constructing it.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MenuListBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Items recycler list. */
  public final RecyclerView itemsList;

  public MenuListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
