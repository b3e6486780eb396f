/*
 * Binds an out-of-stock row whose root is a ConstraintLayout by fetching its required child views
 * one at a time. bind returns a binding only when all ten lookups succeed; otherwise it throws,
 * naming the first missing view's resource. Seven of the found views are stored, while the
 * separator, guideline and view-item icon are required but not kept.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturemenu.R;
import com.application.services.uikit.customviews.LineSeparator;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiSwitch;

public final class OutOfStockBinding implements ViewBinding {

  /** Root view. */
  public final ConstraintLayout rootView;

  /** Out-of-stock state toggle. */
  public final SushiSwitch outOfStockToggle;

  /** Available-by text. */
  public final SushiTextView availableByText;

  /** Out-of-stock label text. */
  public final SushiTextView outOfStockText;

  /** Out-of-stock message. */
  public final SushiTextView outOfStockMsg;

  /** Recommended marker icon. */
  public final SushiTextView recommendedIcon;

  /** Recommended marker label. */
  public final SushiTextView recommendedText;

  /** View item action text. */
  public final SushiTextView viewItemText;

  public OutOfStockBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SushiSwitch outOfStockToggle,
      @NonNull SushiTextView availableByText,
      @NonNull SushiTextView outOfStockText,
      @NonNull SushiTextView outOfStockMsg,
      @NonNull SushiTextView recommendedIcon,
      @NonNull SushiTextView recommendedText,
      @NonNull SushiTextView viewItemText) {
    this.rootView = rootView;
    this.outOfStockToggle = outOfStockToggle;
    this.availableByText = availableByText;
    this.outOfStockText = outOfStockText;
    this.outOfStockMsg = outOfStockMsg;
    this.recommendedIcon = recommendedIcon;
    this.recommendedText = recommendedText;
    this.viewItemText = viewItemText;
  }

  /**
   * Binds the out-of-stock views found under the given root.
   *
   * @param rootView inflated root view
   * @return immutable binding holder
   */
  @NonNull
  public static OutOfStockBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup came back null, and the code after the block can name that view.
    int id;
    // Each step sets id before its lookup, so the order of the steps decides which view is
    // reported when several are missing. For example, with both tvOutOfStockText and tvViewItem
    // absent, the break happens at tvOutOfStockText and only that name appears in the message.
    missingId: {
      // A layout without this separator fails bind, even though the binding never exposes the
      // separator.
      id = R.id.bottomSeparator;
      LineSeparator bottomSeparator =
          (LineSeparator) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.recGuideline;
      Guideline recGuideline =
          (Guideline) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (recGuideline == null) {
        break missingId;
      }

      id = R.id.swOutOfStockToggle;
      SushiSwitch outOfStockToggle =
          (SushiSwitch) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (outOfStockToggle == null) {
        break missingId;
      }

      id = R.id.tvOutOfStockAvailableBy;
      SushiTextView availableByText =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (availableByText == null) {
        break missingId;
      }

      id = R.id.tvOutOfStockText;
      SushiTextView outOfStockText =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (outOfStockText == null) {
        break missingId;
      }

      id = R.id.tvOutOfStockTextMsg;
      SushiTextView outOfStockMsg =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (outOfStockMsg == null) {
        break missingId;
      }

      id = R.id.tvRecommendedIcon;
      SushiTextView recommendedIcon =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (recommendedIcon == null) {
        break missingId;
      }

      id = R.id.tvRecommendedText;
      SushiTextView recommendedText =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.tvViewItem;
      SushiTextView viewItemText =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (viewItemText == null) {
        break missingId;
      }

      id = R.id.tvViewItemIcon;
      SushiTextView viewItemIcon =
          (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
      if (viewItemIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above is non-null. The root cast requires a
      // ConstraintLayout, and a found view of another class fails its own cast earlier with
      // ClassCastException.
      return new OutOfStockBinding(
          (ConstraintLayout) rootView,
          outOfStockToggle,
          availableByText,
          outOfStockText,
          outOfStockMsg,
          recommendedIcon,
          recommendedText,
          viewItemText);
    }
    // getResourceName turns the integer id into its package:type/name form, ending in
    // id/tvRecommendedText for example, and throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so it identifies exactly one
    // missing view, the first one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
