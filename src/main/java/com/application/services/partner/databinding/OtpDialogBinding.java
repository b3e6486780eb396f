/*
 * Holds the views of five layouts in one set of fields. Each constructor stamps its own type (0 to
 * 4) and stores widgets of different kinds in the same field. Only the type-4 layout has a checked
 * bind, which looks up seven ids in a fixed order and throws on the first one that is absent.
 * getRoot chooses the root's cast from type, and the three getters at the end read the type-4
 * fields under that sheet's names.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;
import com.application.services.uikit.customviews.otp.CustomOtpView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox;

public final class OtpDialogBinding implements ViewBinding {
  // Tells which of the layouts below this binding holds.
  public final int type;

  public final ViewGroup rootView;

  /**
   * Its kind depends on type: a ZButton in 0, a SushiButton in 1, a checkbox in 2, a Toolbar in 3
   * and a LinearLayout in 4.
   */
  public final View buttonContainer;

  public final View ncv;

  public final View rv;

  public final View submitButton;

  /**
   * Declared as Object because type 1 stores an IncludedLayoutBinding here, which is not a View.
   */
  public final Object toolbar;

  public final View dismissButton;

  public final View progressBar;

  /**
   * Type 1: in this layout the rv field holds a ProgressBar and ncv holds a rounded image.
   */
  public OtpDialogBinding(ConstraintLayout rootView, View submitButton, SushiButton buttonContainer,
      SushiRoundedImageView ncv, ProgressBar rv, SushiTextView dismissButton,
      SushiTextView progressBar, IncludedLayoutBinding toolbar) {
    type = 1;
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.buttonContainer = buttonContainer;
    this.ncv = ncv;
    this.rv = rv;
    this.dismissButton = dismissButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public OtpDialogBinding(ConstraintLayout rootView, ZButton buttonContainer,
      SushiTextView dismissButton, NoContentView ncv, RecyclerView rv, SushiTextView progressBar,
      View submitButton, View toolbar) {
    type = 0;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dismissButton = dismissButton;
    this.ncv = ncv;
    this.rv = rv;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Type 3 is the only one with a LinearLayout root; its progress bar sits in toolbar and the OTP
   * view in rv.
   */
  public OtpDialogBinding(LinearLayout rootView, Toolbar buttonContainer, SushiButton ncv,
      CustomOtpView rv, SushiButton submitButton, ProgressBar toolbar, SushiTextView dismissButton,
      SushiTextView progressBar) {
    type = 3;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.ncv = ncv;
    this.rv = rv;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.dismissButton = dismissButton;
    this.progressBar = progressBar;
  }

  public OtpDialogBinding(ViewGroup rootView, LinearLayout buttonContainer,
      SushiButton dismissButton, NoContentView ncv, ProgressBar progressBar, RecyclerView rv,
      SushiButton submitButton, Toolbar toolbar) {
    type = 4;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dismissButton = dismissButton;
    this.ncv = ncv;
    this.progressBar = progressBar;
    this.rv = rv;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Type 2: in this layout dismissButton holds a FrameLayout.
   */
  public OtpDialogBinding(ConstraintLayout rootView, SushiCheckBox buttonContainer,
      View submitButton, NoContentView ncv, FrameLayout dismissButton, ProgressBar progressBar,
      RecyclerView rv, Toolbar toolbar) {
    type = 2;
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.submitButton = submitButton;
    this.ncv = ncv;
    this.dismissButton = dismissButton;
    this.progressBar = progressBar;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  /**
   * Each id is stored before its lookup, so the exception names the first absent view.
   */
  public static OtpDialogBinding bind(View view) {
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and reaches the throw
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) l0.N(R.id.button_container, view);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      SushiButton dismissButton = (SushiButton) l0.N(R.id.dismissButton, view);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(R.id.ncv, view);
      if (ncv == null) {
        break missingId;
      }

      // Example: if progress_bar is absent, the three checks above have passed, id is
      // R.id.progress_bar, and the message ends with that id's full resource name.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) l0.N(R.id.progress_bar, view);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) l0.N(R.id.rv, view);
      if (rv == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SushiButton submitButton = (SushiButton) l0.N(R.id.submitButton, view);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, view);
      if (toolbar == null) {
        break missingId;
      }

      // The ViewGroup constructor sets type 4, so getRoot returns this root without a cast.
      return new OtpDialogBinding((ViewGroup) view, buttonContainer, dismissButton, ncv,
          progressBar, rv, submitButton, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every branch casts, so calling this on a type 3 or 4 binding whose root is not a
   * ConstraintLayout throws ClassCastException.
   */
  public final ConstraintLayout getRootLayout() {
    int type = this.type;
    ViewGroup rootView = this.rootView;
    switch (type) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    // Types 3 and 4 avoid the ConstraintLayout cast.
    switch (type) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      case 3:
        return (LinearLayout) rootView;
      default:
        return rootView;
    }
  }
  // The admin toggle-off sheet (bind(), type 4) names its list rvInfo, its close button ivClose and
  // its confirm button btnContinue.

  public final RecyclerView getRvInfo() {
    // Holds a RecyclerView only in types 0, 2 and 4; in types 1 and 3 this cast throws.
    return (RecyclerView) rv;
  }

  public final View getIvClose() {
    // No cast here: the close view is a SushiButton in type 4 but holds other kinds in other
    // types.
    return dismissButton;
  }

  public final SushiButton getBtnContinue() {
    // Types 3 and 4 pass a SushiButton here; in types 0 to 2 the field holds whatever View the
    // caller passed.
    return (SushiButton) submitButton;
  }
}
