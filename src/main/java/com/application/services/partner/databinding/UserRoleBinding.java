/*
 * Holds three child views of either a role-choice row or a generic dialog, and type records which
 * path built the binding. bind checks three ids and builds type 2 with typed widgets. inflate
 * builds type 1 with untyped views found by id, and the five-argument constructor takes any type.
 * getRoot picks the root's cast from type, and the three getters return the stored views without
 * casting.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

public final class UserRoleBinding implements ViewBinding {
  // Tells which of the layouts below this binding holds.
  public final int type;

  public final View rootView;

  public final View tvUserRole;

  public final View tvWarning;

  public final View rbRole;

  /**
   * Stores the views under whatever type the caller gives; getRoot handles types 0 to 5 and
   * returns the root uncast for any other type.
   */
  public UserRoleBinding(View rootView, View tvUserRole, View tvWarning, View rbRole, int type) {
    this.type = type;
    this.rootView = rootView;
    this.tvUserRole = tvUserRole;
    this.tvWarning = tvWarning;
    this.rbRole = rbRole;
  }

  public UserRoleBinding(ConstraintLayout rootView, SushiRadioButton rbRole,
      SushiTextView tvUserRole, SushiTextView tvWarning) {
    type = 2;
    this.rootView = rootView;
    this.rbRole = rbRole;
    this.tvUserRole = tvUserRole;
    this.tvWarning = tvWarning;
  }

  /**
   * The generic dialog (type 1): a ConstraintLayout root with the header container in tvWarning,
   * the snippet list in rbRole and the footer container in tvUserRole, as GenericDialog reads them.
   */
  public static UserRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The findViewById results are not checked, so a missing id leaves that field null instead of
    // throwing as bind does.
    return new UserRoleBinding(root, root.findViewById(R.id.dialogFooter), root.findViewById(R.id.dialogHeader),
        root.findViewById(R.id.rvDialogSnippets), 1);
  }

  public static UserRoleBinding bind(View view) {
    int id;
    missingId: {
      // Example: a view lacking tvWarning passes the first two checks and then throws with
      // tvWarning's resource name.
      id = R.id.rbRole;
      SushiRadioButton rbRole = (SushiRadioButton) l0.N(R.id.rbRole, view);
      if (rbRole == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      SushiTextView tvUserRole = (SushiTextView) l0.N(R.id.tvUserRole, view);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      SushiTextView tvWarning = (SushiTextView) l0.N(R.id.tvWarning, view);
      if (tvWarning == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all three views were
      // found.
      return new UserRoleBinding((ConstraintLayout) view, rbRole, tvUserRole, tvWarning);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every branch casts, so calling this for type 0 or 3, whose roots are a LinearLayout and a
   * MaterialCardView, throws.
   */
  public final ConstraintLayout getRootLayout() {
    int type = this.type;
    View rootView = this.rootView;
    switch (type) {
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    int type = this.type;
    View rootView = this.rootView;
    switch (type) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      case 3:
        return (MaterialCardView) rootView;
      case 4:
        return getRootLayout();
      case 5:
        return getRootLayout();
      default:
        return rootView;
    }
  }

  // Readers name the three views roleRadioButton, userRoleText and warningText; every constructor
  // keeps them in rbRole, tvUserRole and tvWarning.

  public final View getRoleRadioButton() {
    return rbRole;
  }

  public final View getUserRoleText() {
    return tvUserRole;
  }

  public final View getWarningText() {
    return tvWarning;
  }
}
