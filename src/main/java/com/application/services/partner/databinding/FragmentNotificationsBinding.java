/*
 * One binding class used by several layouts, told apart by layoutVariant. inflate() builds variant
 * 3 from the notifications fragment layout. The other two constructors build variant 2, with a
 * LinearLayout root, and variant 4, with a ConstraintLayout root holding a button, an image and
 * texts. Each variant stores its widgets in the same six View-typed slots. getRoot() chooses the
 * root's type by variant: getConstraintRoot() for 0, 1, 3 and 4, a LinearLayout for 2 and the
 * plain view for any other value.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class FragmentNotificationsBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class the views belong to.
  public final int layoutVariant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View listRv;

  @NonNull
  public final View ncv;

  @NonNull
  public final View notificationProgressBar;

  @NonNull
  public final View toolbar;

  /**
   * Takes the variant as a parameter; inflate() passes 3.
   */
  public FragmentNotificationsBinding(@NonNull View rootView, @NonNull View divider1,
      @NonNull View listRv, @NonNull View ncv, @NonNull View notificationProgressBar,
      @NonNull View toolbar, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.divider1 = divider1;
    this.listRv = listRv;
    this.ncv = ncv;
    this.notificationProgressBar = notificationProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params and the caller adds the returned
    // root itself; a null parent is accepted.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Holds the id last checked, so the error path below names the view that was absent.
    int id;
    missingId: {
      id = R.id.divider1;
      // divider1 stays a plain View, so no cast runs on it; each later result is cast to its
      // widget type.
      View divider1 = l0.N(id, root);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = (RecyclerView) l0.N(id, root);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = (NoContentView) l0.N(id, root);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.notificationProgressBar;
      // In this layout the progress slot holds a FrameLayout, not a ProgressBar.
      FrameLayout notificationProgressBar = (FrameLayout) l0.N(id, root);
      if (notificationProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(id, root);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires fragment_notifications to have a ConstraintLayout at its top, and
      // variant 3 sends getRoot() through getConstraintRoot().
      return new FragmentNotificationsBinding((ConstraintLayout) root, divider1, listRv, ncv,
          notificationProgressBar, toolbar, 3);
    }
    // Reached only through a break, when a required view came back null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ConstraintLayout getConstraintRoot() {
    // Every branch makes the same cast, so calling this on a variant-2 binding, whose root is a
    // LinearLayout, throws ClassCastException.
    switch (layoutVariant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 2 bypasses getConstraintRoot(), whose cast would fail on its LinearLayout root.
    switch (layoutVariant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return getConstraintRoot();
      case 4:
        return getConstraintRoot();
      default:
        return rootView;
    }
  }

  /**
   * Variant 2: the argument order differs from the slot names. For example, the ProgressBar goes
   * in listRv and the RecyclerView in notificationProgressBar.
   */
  public FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider1, @NonNull NoContentView ncv, @NonNull ProgressBar listRv,
      @NonNull RecyclerView notificationProgressBar, @NonNull Toolbar toolbar) {
    layoutVariant = 2;
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ncv = ncv;
    this.listRv = listRv;
    this.notificationProgressBar = notificationProgressBar;
    this.toolbar = toolbar;
  }

  /**
   * Variant 4: a SushiButton goes in divider1, an ImageView in listRv, a LinearLayout in ncv, and
   * the two text views in toolbar and notificationProgressBar.
   */
  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SushiButton divider1, @NonNull ImageView listRv, @NonNull LinearLayout ncv,
      @NonNull SushiTextView toolbar, @NonNull SushiTextView notificationProgressBar) {
    layoutVariant = 4;
    this.rootView = rootView;
    this.divider1 = divider1;
    this.listRv = listRv;
    this.ncv = ncv;
    this.toolbar = toolbar;
    this.notificationProgressBar = notificationProgressBar;
  }

  // Readers name the views by the ids of the layouts that share this class: divider, listView,
  // noContentView and progressBar are kept in divider1, listRv, ncv and notificationProgressBar
  // (the floating nav passes its left container, left animation, nav view and right container in
  // that order; the notifications list puts its list, empty state and loader there).

  @NonNull
  public View getDivider() {
    return divider1;
  }

  @NonNull
  public View getListView() {
    return listRv;
  }

  @NonNull
  public View getNoContentView() {
    return ncv;
  }

  @NonNull
  public View getProgressBar() {
    return notificationProgressBar;
  }
}
