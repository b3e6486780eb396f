/*
 * Holds the views of a scrollable editing layout under generic field types, plus a layoutKind that
 * controls how getRoot casts the root. bind builds the kind-0 binding from a
 * fragment_edit_sub_category root and wraps one included view in a nested HeaderBinding. Callers
 * must cast each field back to its concrete class.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MenuScrollBinding implements ViewBinding {

  /** Which layout this binding wraps; picks the root's type in getRoot. */
  public final int layoutKind;

  public final ViewGroup rootView;

  public final View headerView;

  /**
   * Typed Object so it can hold a nested binding rather than a view; bind stores a HeaderBinding
   * here, which callers must cast back.
   */
  public final Object payload;

  public final ViewGroup bodyView;

  public final View footerView;

  public final View overlayView;

  public MenuScrollBinding(
      @NonNull ViewGroup rootView,
      @NonNull View headerView,
      @NonNull Object payload,
      @NonNull ViewGroup bodyView,
      @NonNull View footerView,
      @NonNull View overlayView,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.rootView = rootView;
    this.headerView = headerView;
    this.payload = payload;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.overlayView = overlayView;
  }

  /**
   * The kind-0 binding of an inflated fragment_edit_sub_category layout: the save button as
   * headerView, the category header as payload, the input rows as bodyView, the progress frame as
   * footerView and the toolbar as overlayView.
   */
  @NonNull
  public static MenuScrollBinding bind(@NonNull View rootView) {
    // layoutKind is 0 here, so getRoot casts the root to ConstraintLayout. A
    // fragment_edit_sub_category root of another class passes the ViewGroup cast here but throws
    // ClassCastException on the first getRoot call.
    return new MenuScrollBinding(
        (ViewGroup) rootView,
        rootView.findViewById(com.application.services.partner.R.id.btnSave),
        HeaderBinding.bind(rootView.findViewById(com.application.services.partner.R.id.header)),
        (ViewGroup) rootView.findViewById(com.application.services.partner.R.id.llSubCategories),
        rootView.findViewById(com.application.services.partner.R.id.flProgress),
        rootView.findViewById(com.application.services.partner.R.id.toolbar),
        0);
  }

  @Override
  @NonNull
  public View getRoot() {
    ViewGroup rootView = this.rootView;
    int layoutKind = this.layoutKind;
    // Only kind 1 returns the root as a ScrollView; kind 0 and every other value, such as 7, fall
    // to a ConstraintLayout cast.
    switch (layoutKind) {
      case 0:
        {
          ConstraintLayout layout;
          switch (layoutKind) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      case 1:
        return (ScrollView) rootView;
      default:
        {
          ConstraintLayout layout;
          switch (layoutKind) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
    }
  }
}
