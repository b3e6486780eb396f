/*
 * Inflates the rider rating row and collects three views from it: its rating view, its question
 * text and its submitted-response text. inflate never attaches the row to parent, so the caller
 * adds getRoot() itself. If any of the three ids fails to resolve, the method throws a
 * NullPointerException that names it.
 */
package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.application.services.uikit.customviews.rating.RunnrDeliveryRating;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ItemRiderRatingBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RunnrDeliveryRating ratingView;

  @NonNull public final SushiTextView questionText;

  @NonNull public final SushiTextView responseText;

  public ItemRiderRatingBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final RunnrDeliveryRating ratingView,
      @NonNull final SushiTextView questionText,
      @NonNull final SushiTextView responseText) {
    this.rootView = rootView;
    this.ratingView = ratingView;
    this.questionText = questionText;
    this.responseText = responseText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiderRatingBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters for the root,
    // and a null parent is accepted.
    final View root = inflater.inflate(R.layout.item_rider_rate_ratings, parent, false);

    // The lookups run in a fixed order: rbRider, then tvRatingQuestion, then tvSubmittedResponse.
    // id always holds the one in progress, so the exception names the first view that is missing.
    int id;
    missingId:
    {
      id = R.id.rbRider;
      final RunnrDeliveryRating ratingView =
          (RunnrDeliveryRating) l0.N(R.id.rbRider, root);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tvRatingQuestion;
      final SushiTextView questionText =
          (SushiTextView) l0.N(R.id.tvRatingQuestion, root);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvSubmittedResponse;
      final SushiTextView responseText =
          (SushiTextView) l0.N(R.id.tvSubmittedResponse, root);
      if (responseText == null) {
        break missingId;
      }

      return new ItemRiderRatingBinding((ConstraintLayout) root, ratingView, questionText, responseText);
    }
    final String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
