/*
 * Wraps the two buttons of a dialog inside a ConstraintLayout root: a plain negative button and a
 * progress-style positive one. bind builds the wrapper from a view that is already inflated, and
 * throws a NullPointerException naming the first required id that comes back null. The four named
 * getters let different screens read the same two buttons under their own names.
 */
package com.application.services.partner.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.ui.customviews.ProgressButtonView;
import com.application.services.partner.zmfeatureorder.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;

public final class DialogButtonsBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final SushiButton negativeButton;

  @NonNull public final ProgressButtonView positiveButton;

  public DialogButtonsBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final SushiButton negativeButton,
      @NonNull final ProgressButtonView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The positive (expiring) button under the complaint card's name for it. */
  @NonNull
  public ProgressButtonView getBtnPositive() {
    return positiveButton;
  }

  /** The positive (expiring) button under the new order tour's name for it. */
  @NonNull
  public ProgressButtonView getBtnStatus() {
    return positiveButton;
  }

  /** The negative button under the new order tour's name for it. */
  @NonNull
  public SushiButton getBtnCancelOrder() {
    return negativeButton;
  }

  /** The negative button under the complaint card's name for it. */
  @NonNull
  public SushiButton getBtnNegative() {
    return negativeButton;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull final View view) {
    // Holds the id currently being resolved, so the failure path can name exactly the view that is
    // missing. For example, if btnBarrier resolves but btnNegative does not, id is left at
    // R.id.btnNegative and the message ends with that id's resource name.
    int id;
    missingId:
    {
      id = R.id.btnBarrier;
      // The barrier is not kept in the binding, but a null result for it still aborts binding like
      // any other missing view.
      final Barrier btnBarrier = (Barrier) l0.N(R.id.btnBarrier, view);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      final SushiButton negativeButton = (SushiButton) l0.N(R.id.btnNegative, view);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      final ProgressButtonView positiveButton = (ProgressButtonView) l0.N(R.id.btnPositive, view);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of any type other than
      // ConstraintLayout.
      return new DialogButtonsBinding((ConstraintLayout) view, negativeButton, positiveButton);
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
