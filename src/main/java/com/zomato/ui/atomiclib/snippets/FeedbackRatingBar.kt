/*
 * Draws a row of five star images that act as a rating input and restyles them from a
 * FeedbackRatingBarData. Tapping a star, or calling setRating or updateRating, builds a new data
 * object that carries over size, spacing and colors. setData then redraws every star's drawable,
 * tint, width and padding. Only setRating notifies the registered listener; taps go through
 * updateRating and do not.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FeedbackRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

  companion object {
    const val NO_RATING = 0
  }

  private val outlineDrawable: Drawable =
      resources.getDrawable(R.drawable.feedback_rating_star_outline)
  private val filledDrawable: Drawable =
      resources.getDrawable(R.drawable.feedback_rating_star)
  /**
   * This runs before the init block, which attaches click listeners to these five views, so it
   * must stay declared above it; each view is added as a child here.
   */
  private val starViews: List<ImageView> =
      (1..5).map {
        val imageView = ImageView(ctx)
        addView(imageView)
        return@map imageView
      }

  private var data: FeedbackRatingBarData = FeedbackRatingBarData()
  private var ratingChangeListener: OnRatingChangeListener? = null

  fun getChildViewOrNull(index: Int): View? {
    return try {
      getChildAt(index)
    } catch (e: Throwable) {
      null
    }
  }

  init {
    starViews.forEachIndexed { index, imageView ->
      imageView.setOnClickListener {
        // The star at index 2 sets rating 3; this path skips the listener.
        updateRating(index + 1)
      }
    }
    setData(FeedbackRatingBarData())
  }

  fun updateRating(rating: Int) {
    // Only the rating changes here; the two nullable colors are vars outside the constructor, so
    // they are copied separately below.
    val newData = FeedbackRatingBarData(
        rating,
        data.starSize,
        data.spacing,
        data.zeroStarsSelectedColor
    )
    newData.filledColor = data.filledColor
    newData.emptyColor = data.emptyColor
    setData(newData)
  }

  fun getRating(): Int {
    return data.rating
  }

  fun setData(data: FeedbackRatingBarData) {
    this.data = data
    starViews.forEachIndexed { index, imageView ->
      if (index < this.data.rating) {
        imageView.setImageDrawable(filledDrawable)
      } else {
        imageView.setImageDrawable(outlineDrawable)
      }
      val rating = this.data.rating
      // With rating 0 every star takes the zero color resource; otherwise a filled star with no
      // filledColor falls through to emptyColor.
      when {
        rating == NO_RATING -> {
          val color = resources.getColor(data.zeroStarsSelectedColor)
          imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        index < rating && this.data.filledColor != null -> {
          val color = this.data.filledColor
          imageView.setColorFilter(color!!, PorterDuff.Mode.SRC_ATOP)
        }
        this.data.emptyColor != null -> {
          val color = this.data.emptyColor
          imageView.setColorFilter(color!!, PorterDuff.Mode.SRC_ATOP)
        }
        else -> {
          imageView.clearColorFilter()
        }
      }

      val starSize = ViewUtils2.dimenToPixels(this.data.starSize, context)
      val starSpacing = ViewUtils2.dimenToPixels(this.data.spacing, context)

      val isFirst = imageView == starViews.first()
      val isLast = imageView == starViews.last()

      // The outer stars only get half of the spacing, on their inner side.
      imageView.layoutParams =
          LayoutParams(
              if (isFirst || isLast) (starSize + starSpacing / 2) else (starSize + starSpacing),
              starSize
          )

      // With starSize 20px and spacing 8px, outer stars are 24 wide and inner ones 28, with 4px
      // padding on each inner side, so every icon keeps 20px.
      imageView.setPadding(
          if (isFirst) 0 else starSpacing / 2, 0, if (isLast) 0 else starSpacing / 2, 0
      )
    }
  }

  fun setRating(rating: Int) {
    updateRating(rating)
    // Reports data.rating after updateRating has replaced it.
    ratingChangeListener?.onRatingChanged(data.rating)
  }

  fun setOnRatingChangeListener(ratingChangeListener: OnRatingChangeListener?) {
    this.ratingChangeListener = ratingChangeListener
  }

  interface OnRatingChangeListener {
    fun onRatingChanged(rating: Int)
  }
}
