/*
 * Binding reused by many layouts, with layoutVariant telling which root type each one holds: 0 a
 * MaterialCardView, 1, 5 and 7 a LinearLayout, and 2, 3, 4 and 6 a ConstraintLayout. bind() builds
 * variant 7 from a counter layout with a count text and decrement and increment icons. The
 * constructors take the same three view slots in different orders, and the getters at the end read
 * those slots under each layout's own names. getRoot() switches on the variant and goes through
 * getLinearRoot() or getConstraintRoot(), which cast the shared root.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class QuantityCounterBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class the views belong to.
  public final int layoutVariant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View decrement;

  @NonNull
  public final View increment;

  @NonNull
  public final View count;

  /**
   * Takes the variant first, then decrement, increment, the root and count.
   */
  public QuantityCounterBinding(int layoutVariant, @NonNull View decrement,
      @NonNull View increment, @NonNull ViewGroup rootView, @NonNull SushiTextView count) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.decrement = decrement;
    this.increment = increment;
    this.count = count;
  }

  @NonNull
  public static QuantityCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order count, decrement, increment, so when two are missing the
      // message names the earlier one.
      id = R.id.count;
      SushiTextView count = (SushiTextView) l0.N(id, rootView);
      if (count == null) {
        break missingId;
      }

      id = R.id.decrement;
      SushiIconTextView decrement = (SushiIconTextView) l0.N(id, rootView);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.increment;
      SushiIconTextView increment = (SushiIconTextView) l0.N(id, rootView);
      if (increment == null) {
        break missingId;
      }

      // Calls the constructor ordered root, count, decrement, increment; the cast requires a
      // LinearLayout root, matching variant 7.
      return new QuantityCounterBinding((LinearLayout) rootView, count, decrement, increment, 7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final LinearLayout getLinearRoot() {
    // Every branch makes the same cast, which throws ClassCastException on a ConstraintLayout or
    // card root; getRoot() calls this only for variants 1, 5, 7 and unlisted values.
    switch (layoutVariant) {
      case 1:
        return (LinearLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      case 7:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public final ConstraintLayout getConstraintRoot() {
    // getRoot() reaches this only for variants 2, 3, 4 and 6; on a LinearLayout root the cast
    // throws ClassCastException.
    switch (layoutVariant) {
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (layoutVariant) {
      case 0:
        return (MaterialCardView) rootView;
      case 1:
        return getLinearRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return getConstraintRoot();
      case 4:
        return getConstraintRoot();
      case 5:
        return getLinearRoot();
      case 6:
        return getConstraintRoot();
      case 7:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Ordered root, count, decrement, increment; bind() uses this one.
   */
  public QuantityCounterBinding(@NonNull ViewGroup rootView, @NonNull View count,
      @NonNull View decrement, @NonNull View increment, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.count = count;
    this.decrement = decrement;
    this.increment = increment;
  }

  /**
   * Ordered root, decrement, count, increment. The trailing int is not stored and only makes this
   * signature differ from the one above.
   */
  public QuantityCounterBinding(@NonNull ViewGroup rootView, @NonNull View decrement,
      @NonNull View count, @NonNull View increment, int layoutVariant, int ignored) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.decrement = decrement;
    this.count = count;
    this.increment = increment;
  }

  /**
   * The video screen's left_image_title_subtitle include (variant 2, a ConstraintLayout root): the
   * image in decrement, the subtitle in count and the title in increment.
   */
  public QuantityCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull SushiTextView subtitle, @NonNull SushiTextView title) {
    // Forwards to the constructor ordered root, count, decrement, increment, which is what places
    // the three views as described above.
    this(rootView, subtitle, image, title, 2);
  }

  // The video screen reads that include's views under their layout ids.

  @NonNull
  public ConstraintLayout getConstraintLayout() {
    return getConstraintRoot();
  }

  @NonNull
  public ImageView getImage() {
    // The cast holds for bindings made by the image constructor; other layouts keep other widgets
    // in decrement.
    return (ImageView) decrement;
  }

  @NonNull
  public SushiTextView getTitle() {
    return (SushiTextView) increment;
  }

  @NonNull
  public SushiTextView getSubtitle() {
    return (SushiTextView) count;
  }

  // The screens that reuse this binding for other layouts read its views as countView,
  // decrementView and incrementView; their constructor calls keep those in decrement, count and
  // increment (the progress button: button, progress text, progress bar; the country chooser:
  // list, search, toolbar).

  @NonNull
  public View getCountView() {
    return decrement;
  }

  @NonNull
  public View getDecrementView() {
    return count;
  }

  @NonNull
  public View getIncrementView() {
    return increment;
  }
}
