/*
 * Binds the rider feedback block, which exists as two layouts sharing one class. The LinearLayout
 * constructor, used by bind, records layoutType 2, and the ConstraintLayout constructor records 0.
 * getRoot switches on that value to return the root. Most fields are typed as View because the two
 * layouts put different widgets under the same field. The named getters expose the LinearLayout
 * variant's views under their layout id names; for example, getExtraRiderView returns the field
 * toolbar, which bind fills with the extraRiderView lookup.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.order.ui.customview.ExtraRiderRequestView;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RiderFeedbackBinding implements ViewBinding {

  // Which layout this binding was built from: 0 for the ConstraintLayout one, 2 for the LinearLayout one.
  public final int layoutType;

  /**
   * Typed as ViewGroup so that either root fits; getRoot casts it back according to layoutType.
   */
  @NonNull public final ViewGroup rootLayout;

  @NonNull public final View noContentView;

  @NonNull public final View dividerView;

  /**
   * The field names follow the ConstraintLayout variant. In the LinearLayout variant this field
   * holds the auto-scrolling list, which is why getExtraRiderAutoScrollableRV returns it.
   */
  @NonNull public final View submitButton;

  @NonNull public final View extraRiderSeparator;

  /**
   * Holds a Toolbar in the ConstraintLayout variant and an ExtraRiderRequestView in the
   * LinearLayout one.
   */
  @NonNull public final View toolbar;

  @NonNull public final View ratingList;

  @NonNull public final SushiTextView titleText;

  @NonNull public final View subtitleText;

  /**
   * In the LinearLayout variant bind passes the root view here as well, so footerView and
   * rootLayout are then the same object.
   */
  @NonNull public final View footerView;

  /**
   * LinearLayout variant. Its argument order is the order in which bind resolves its ids, so the
   * two must stay aligned.
   */
  public RiderFeedbackBinding(
      @NonNull final LinearLayout rootLayout,
      @NonNull final ZButton noContentView,
      @NonNull final LineSeparator dividerView,
      @NonNull final AutoScrollableRecyclerView submitButton,
      @NonNull final LineSeparator extraRiderSeparator,
      @NonNull final ExtraRiderRequestView toolbar,
      @NonNull final RecyclerView ratingList,
      @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView subtitleText,
      @NonNull final LinearLayout footerView) {
    this.layoutType = 2;
    this.rootLayout = rootLayout;
    this.noContentView = noContentView;
    this.dividerView = dividerView;
    this.submitButton = submitButton;
    this.extraRiderSeparator = extraRiderSeparator;
    this.toolbar = toolbar;
    this.ratingList = ratingList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerView = footerView;
  }

  /**
   * ConstraintLayout variant. Unlike the other constructor, its argument types match the field
   * names, for example a NoContentView for noContentView and a Toolbar for toolbar.
   */
  public RiderFeedbackBinding(
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final SushiTextView titleText,
      @NonNull final NoContentView noContentView,
      @NonNull final FrameLayout dividerView,
      @NonNull final SushiButton submitButton,
      @NonNull final RecyclerView ratingList,
      @NonNull final SushiButton extraRiderSeparator,
      @NonNull final Toolbar toolbar,
      @NonNull final View subtitleText,
      @NonNull final View footerView) {
    this.layoutType = 0;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.noContentView = noContentView;
    this.dividerView = dividerView;
    this.submitButton = submitButton;
    this.ratingList = ratingList;
    this.extraRiderSeparator = extraRiderSeparator;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A binding made by bind has layoutType 2, so it falls to default and returns the LinearLayout
    // root. A layoutType of 0 returns the ConstraintLayout root instead.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootLayout;
      case 1:
        return (ConstraintLayout) rootLayout;
      default:
        return (LinearLayout) rootLayout;
    }
  }

  /** The rider row's names for the LinearLayout variant's views: the auto-scrolling extra-rider list. */
  @NonNull
  public View getExtraRiderAutoScrollableRV() {
    return submitButton;
  }

  /** The extra-rider request view (LinearLayout variant). */
  @NonNull
  public View getExtraRiderView() {
    return toolbar;
  }

  /** The extra-rider request view, or null in the ConstraintLayout variant. */
  @Nullable
  public ExtraRiderRequestView getExtraRiderRequestView() {
    // The instanceof test makes this return null in the ConstraintLayout variant, where toolbar
    // holds a Toolbar, instead of throwing ClassCastException.
    return toolbar instanceof ExtraRiderRequestView ? (ExtraRiderRequestView) toolbar : null;
  }

  /** The feedback block itself (the LinearLayout variant's root). */
  @NonNull
  public View getFeedbackLayout() {
    // bind stores the root in footerView, so for bound instances this returns the same view as
    // getRoot.
    return footerView;
  }

  /**
   * Resolves eight ids in a fixed order and records each in id before its lookup. If dividerTop is
   * missing, for example, the exception names dividerTop and no later lookup runs. The root is
   * cast to LinearLayout, so this method builds only the layoutType 2 variant.
   */
  @NonNull
  public static RiderFeedbackBinding bind(@NonNull final View view) {
    int id;
    missingId:
    {
      id = com.application.services.partner.zmfeatureorder.R.id.btnFeedbackSubmit;
      final ZButton btnFeedbackSubmit = (ZButton) l0.N(com.application.services.partner.zmfeatureorder.R.id.btnFeedbackSubmit, view);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.dividerTop;
      final LineSeparator dividerTop = (LineSeparator) l0.N(com.application.services.partner.zmfeatureorder.R.id.dividerTop, view);
      if (dividerTop == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.extraRiderAutoScrollableRV;
      final AutoScrollableRecyclerView extraRiderAutoScrollableRV = (AutoScrollableRecyclerView) l0.N(com.application.services.partner.zmfeatureorder.R.id.extraRiderAutoScrollableRV, view);
      if (extraRiderAutoScrollableRV == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.extraRiderSeparator;
      final LineSeparator extraRiderSeparator = (LineSeparator) l0.N(com.application.services.partner.zmfeatureorder.R.id.extraRiderSeparator, view);
      if (extraRiderSeparator == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.extraRiderView;
      final ExtraRiderRequestView extraRiderView = (ExtraRiderRequestView) l0.N(com.application.services.partner.zmfeatureorder.R.id.extraRiderView, view);
      if (extraRiderView == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.rvRatingData;
      final RecyclerView rvRatingData = (RecyclerView) l0.N(com.application.services.partner.zmfeatureorder.R.id.rvRatingData, view);
      if (rvRatingData == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.tvFeedbackSubtitle;
      final SushiTextView tvFeedbackSubtitle = (SushiTextView) l0.N(com.application.services.partner.zmfeatureorder.R.id.tvFeedbackSubtitle, view);
      if (tvFeedbackSubtitle == null) {
        break missingId;
      }

      id = com.application.services.partner.zmfeatureorder.R.id.tvFeedbackTitle;
      final SushiTextView tvFeedbackTitle = (SushiTextView) l0.N(com.application.services.partner.zmfeatureorder.R.id.tvFeedbackTitle, view);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      return new RiderFeedbackBinding((LinearLayout) view, btnFeedbackSubmit, dividerTop, extraRiderAutoScrollableRV, extraRiderSeparator, extraRiderView, rvRatingData, tvFeedbackSubtitle, tvFeedbackTitle, (LinearLayout) view);
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
