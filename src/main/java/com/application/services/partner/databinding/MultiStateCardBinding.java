package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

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
}
