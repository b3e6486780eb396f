package com.zomato.ui.atomiclib.snippets

import com.application.services.partner.R

/**
 * Rating is the count of filled stars from the left; 0 means none selected.
 */
data class FeedbackRatingBarData @JvmOverloads constructor(
    val rating: Int = FeedbackRatingBar.NO_RATING,
    val starSize: Int = R.dimen.sushi_action_item_drawable_size,
    val spacing: Int = R.dimen.sushi_action_item_drawable_size,
    val zeroStarsSelectedColor: Int = R.color.sushi_grey_300
) {
  /**
   * Raw colour ints; null leaves the star untinted unless another rule applies.
   */
  var filledColor: Int? = null
  var emptyColor: Int? = null

  /** [filledColor] under the name the rating snippets set. */
  var starColor: Int?
    get() = filledColor
    set(value) { filledColor = value }

  /** [emptyColor] under the name the rating snippets set. */
  var starUnfilledColor: Int?
    get() = emptyColor
    set(value) { emptyColor = value }

  companion object {}
}
