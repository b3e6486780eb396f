package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;

/**
 * Type 0 expects a ConstraintLayout root. Every other type expects a MaterialCardView.
 */
public final class MultiStateCardBinding implements ViewBinding {
  // Tells which of the layouts below this binding holds.
  public final int type;

  public final ViewGroup rootView;

  public final View primaryView;

  public final View secondaryView;

  public final View tertiaryView;

  public final View quaternaryView;

  /**
   * No check is made here. A mismatched type only fails later, in getRoot, as a
   * ClassCastException.
   */
  public MultiStateCardBinding(ViewGroup rootView, View primaryView, View secondaryView,
      View tertiaryView, View quaternaryView, int type) {
    this.type = type;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
  }

  @Override
  public final View getRoot() {
    int type = this.type;
    ViewGroup rootView = this.rootView;
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }

  /**
   * Binds fragment_important_contact_details (type 0, a ConstraintLayout root): its views in the
   * order of their ids (progressBar, recyclerView, toolbar); that layout has no fourth view. The
   * exception names the first view that is missing.
   */
  public static MultiStateCardBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.progressBar;
      View progressBar = l0.N(id, view);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) l0.N(id, view);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, view);
      if (toolbar == null) {
        break missingId;
      }
      return new MultiStateCardBinding((ConstraintLayout) view, progressBar, recyclerView, toolbar, null, 0);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  // The contacts screen reads its views under their layout ids; these name the fields bind fills.

  public View getProgressBar() {
    return primaryView;
  }

  public RecyclerView getRecyclerView() {
    return (RecyclerView) secondaryView;
  }

  public Toolbar getToolbar() {
    return (Toolbar) tertiaryView;
  }
}
