/*
 * Binding shared by several layouts, marked by layoutVariant. bind() builds variant 4 for the
 * date-time picker. The other constructors build variant 2 (header, footer, list, empty state and
 * progress) and variant 3 (button, animation, progress and two texts). All five slots are typed
 * View, so each variant can put its own widgets in them, and the getters at the end read those
 * slots under the picker's names. getRoot() and getConstraintRoot() return the ConstraintLayout
 * root for every variant.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.utils.genericFooter.FooterContainer;
import com.application.services.uikit.utils.genericHeader.HeaderContainer;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class DateTimePickerBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class the views belong to.
  public final int layoutVariant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideline5;

  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvDateHeading;

  @NonNull
  public final View tvTime;

  @NonNull
  public final View tvTimeHeading;

  /**
   * The constructor bind() uses. Here the variant is a parameter, while the other two constructors
   * fix theirs.
   */
  public DateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull View guideline5,
      @NonNull View tvDate, @NonNull TextView tvDateHeading,
      @NonNull View tvTime, @NonNull View tvTimeHeading, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.tvDate = tvDate;
    this.tvDateHeading = tvDateHeading;
    this.tvTime = tvTime;
    this.tvTimeHeading = tvTimeHeading;
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that came back null.
    int id;
    // Every failed check breaks to the shared error path below; the return inside the block runs
    // only when all five results are non-null.
    missingId: {
      id = R.id.guideline5;
      // Each result is cast to the picker's widget type. A view of another type under that id
      // throws ClassCastException instead of reaching the null check.
      Guideline guideline5 = (Guideline) l0.N(id, rootView);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      SushiButton tvDate = (SushiButton) l0.N(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateHeading;
      SushiTextView tvDateHeading = (SushiTextView) l0.N(id, rootView);
      if (tvDateHeading == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SushiButton tvTime = (SushiButton) l0.N(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeHeading;
      SushiTextView tvTimeHeading = (SushiTextView) l0.N(id, rootView);
      if (tvTimeHeading == null) {
        break missingId;
      }

      // Variant 4 marks a binding built by bind(); the root cast requires a ConstraintLayout.
      return new DateTimePickerBinding((ConstraintLayout) rootView, guideline5, tvDate, tvDateHeading,
          tvTime, tvTimeHeading, 4);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an unknown
    // id makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ConstraintLayout getConstraintRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    int layoutVariant = this.layoutVariant;
    return rootView;
  }

  /**
   * Variant 2 puts its widgets in slots named after the picker. For example, the FooterContainer
   * goes in tvDate, the NoContentView in tvTime and the RecyclerView in guideline5.
   */
  public DateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull FooterContainer tvDate,
      @NonNull HeaderContainer tvDateHeading, @NonNull NoContentView tvTime,
      @NonNull ProgressBar tvTimeHeading, @NonNull RecyclerView guideline5) {
    layoutVariant = 2;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDateHeading = tvDateHeading;
    this.tvTime = tvTime;
    this.tvTimeHeading = tvTimeHeading;
    this.guideline5 = guideline5;
  }

  /**
   * Variant 3: the SushiButton goes in tvDate, the LottieAnimationView in guideline5 and the
   * ProgressBar in tvDateHeading.
   */
  public DateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull SushiButton tvDate,
      @NonNull LottieAnimationView guideline5, @NonNull ProgressBar tvDateHeading,
      @NonNull SushiTextView tvTime, @NonNull SushiTextView tvTimeHeading) {
    layoutVariant = 3;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.guideline5 = guideline5;
    this.tvDateHeading = tvDateHeading;
    this.tvTime = tvTime;
    this.tvTimeHeading = tvTimeHeading;
  }

  // The picker's readers name the four views dateButton, dateHeadingView, timeButton and
  // timeHeadingView; every variant keeps them in tvDate, tvDateHeading, tvTime and tvTimeHeading.

  @NonNull
  public View getDateButton() {
    return tvDate;
  }

  @NonNull
  public View getDateHeadingView() {
    return tvDateHeading;
  }

  @NonNull
  public View getTimeButton() {
    return tvTime;
  }

  @NonNull
  public View getTimeHeadingView() {
    return tvTimeHeading;
  }

  /**
   * Holds a Guideline only for variant 4; variants 2 and 3 keep a RecyclerView or a
   * LottieAnimationView in this slot.
   */
  @NonNull
  public View getGuidelineView() {
    return guideline5;
  }
}
