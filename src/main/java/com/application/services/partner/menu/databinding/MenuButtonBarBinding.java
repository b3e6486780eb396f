/*
 * Holds the views of a button bar layout for view-binding callers. The constructor stores the
 * root, the action button, two further views and a kind number, and getRoot later uses that kind
 * to choose which layout class the root is cast to. Nothing is looked up here; callers pass in
 * views they have already found.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class MenuButtonBarBinding implements ViewBinding {

  /** Which layout this binding wraps; picks the root's type in getRoot. */
  public final int layoutKind;

  public final ViewGroup rootView;

  /** Primary action button. */
  public final SushiButton actionButton;

  public final View firstView;

  public final View secondView;

  public MenuButtonBarBinding(
      @NonNull ViewGroup rootView,
      @NonNull SushiButton actionButton,
      @NonNull View firstView,
      @NonNull View secondView,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    ViewGroup rootView = this.rootView;
    int layoutKind = this.layoutKind;
    // Kinds 0 and 1 both return the root cast to ConstraintLayout, and every other kind returns it
    // cast to LinearLayout, so the layoutKind passed in must match the real root class or the cast
    // throws ClassCastException; for example, kind 2 with a ConstraintLayout root fails here.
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
      default:
        return (LinearLayout) rootView;
    }
  }
}
