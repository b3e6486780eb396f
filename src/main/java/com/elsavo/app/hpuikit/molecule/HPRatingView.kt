/*
 * Draws a row of rating boxes, one per entry in ratingInfoList, above a description area.
 * updateRatings clears the container and inflates one box per entry, choosing each box's colour
 * band and look from how its rating compares with the selected rating. It then passes the matching
 * item to setRatingText, which shows or hides the description text, colour and animation. Tapping
 * a box can rebuild the row with that rating, and the rating is then reported through
 * onRatingClick. The layout is inflated only when binding is first read, so the boxes appear only
 * after updateRatings runs.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.AbstractMediaInfoBinding
import com.elsavo.app.hpuikit.databinding.AbstractRatingBinding
import kotlinx.parcelize.Parcelize

class HPRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflaterLazy: Lazy<LayoutInflater> = lazy {
        LayoutInflater.from(context)
    }

    /**
     * Inflated and attached to this view the first time binding is read, so the first call of
     * centerRootLayout or updateRatings creates the layout.
     */
    private val bindingLazy: Lazy<AbstractMediaInfoBinding> = lazy {
        AbstractMediaInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding: AbstractMediaInfoBinding by bindingLazy

    /**
     * Picked by an entry's position in ratingInfoList, not by its rating, and it holds five
     * animations, so the list is expected to have no more than five entries.
     */
    private val ratingAnimationIds =
        arrayListOf(R.raw.rating_terrible, R.raw.rating_bad, R.raw.rating_average, R.raw.rating_good, R.raw.rating_excellent)

    private val inflater: LayoutInflater by inflaterLazy

    /**
     * Called with the tapped box's rating, after the row has been rebuilt when
     * updateRatingUIOnClickEnabled is true.
     */
    var onRatingClick: ((Int) -> Unit)? = null

    /**
     * Read on each updateRatings call; null counts as empty, which gives an empty row and a hidden
     * description area.
     */
    var ratingInfoList: List<HPRatingViewInfo>? = null

    /**
     * Applies only to the box whose rating equals the selected one, where it becomes the visible
     * flag that decides whether setRatingText shows the description area.
     */
    var showRatingText: Boolean = false

    var ratingEnabled: Boolean = true

    /**
     * When false, a tap only reports the rating and the row keeps its current look.
     */
    var updateRatingUIOnClickEnabled: Boolean = true

    /**
     * Makes the bound root layout wrap its content and centre itself, replacing any layout params
     * it had.
     */
    fun centerRootLayout() {
        val params = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        binding.rootLayout.layoutParams = params
    }

    /**
     * One rating option: the value drawn in its box and the description shown when it is the
     * selected one.
     */
    @Parcelize
    data class HPRatingViewInfo(
        val rating: Int,
        val ratingText: String,
    ) : Parcelable

    /**
     * Look of one box: backgroundColor fills it, strokeColor is its border, textColor and iconRes
     * style the number and star, and labelColor colours the description. selected decides whether
     * the box shows its number and star, and visible decides whether setRatingText shows the
     * description area; an animationRes of -1 means no animation.
     */
    abstract class RatingItem(
        val rating: Int,
        val backgroundColor: String,
        val strokeColor: String,
        val textColor: String,
        val iconRes: Int,
        val selected: Boolean,
        val ratingText: String,
        val animationRes: Int,
        val labelColor: String,
        val visible: Boolean,
    ) {

        class GreenRatingItem(
            rating: Int,
            selected: Boolean = true,
            ratingText: String,
            animationRes: Int,
            visible: Boolean = false,
        ) : RatingItem(
            rating,
            "#3AB757",
            "#3AB757",
            "#FFFFFF",
            STAR_FILLED_ICON,
            selected,
            ratingText,
            animationRes,
            "#3AB757",
            visible
        )

        class YellowRatingItem(
            rating: Int,
            selected: Boolean = true,
            ratingText: String,
            animationRes: Int,
            visible: Boolean = false,
        ) : RatingItem(
            rating,
            "#E9B501",
            "#E9B501",
            "#FFFFFF",
            STAR_FILLED_ICON,
            selected,
            ratingText,
            animationRes,
            "#E9B501",
            visible
        )

        class RedRatingItem(
            rating: Int,
            selected: Boolean = true,
            ratingText: String,
            animationRes: Int,
            visible: Boolean = false,
        ) : RatingItem(
            rating,
            "#BF2938",
            "#BF2938",
            "#FFFFFF",
            STAR_FILLED_ICON,
            selected,
            ratingText,
            animationRes,
            "#BF2938",
            visible
        )

        /**
         * Unfilled box; selected defaults to true, so a box above the choice still shows its
         * number and grey star, while filled boxes below the choice show neither.
         */
        class EmptyRatingItem(
            rating: Int,
            selected: Boolean = true,
            ratingText: String = "",
            animationRes: Int = -1,
            visible: Boolean = false,
        ) : RatingItem(
            rating,
            "#FFFFFF",
            "#CFCFCF",
            "#CFCFCF",
            STAR_EMPTY_ICON,
            selected,
            ratingText,
            animationRes,
            "#CFCFCF",
            visible,
        )

    }

    /**
     * Rebuilds the row for selectedRating, and null draws every box empty. The colour band comes
     * from the selected rating: below 3 is red, 3 or 4 is yellow, anything else is green. For
     * example, with ratings 1 to 5 and selectedRating 4, boxes 1 to 3 are plain yellow with no
     * number, box 4 is yellow with a white 4 and a filled star, and box 5 is white with a grey
     * border, number and star.
     */
    fun updateRatings(selectedRating: Int?) {
        // Removes the boxes from any earlier call so that repeated calls don't stack rows.
        binding.infoContainer.removeAllViews()
        // Stays this invisible rating-0 item when no entry equals selectedRating, so the
        // description area ends up hidden.
        var selectedRatingItem: RatingItem = RatingItem.EmptyRatingItem(0)
        this.ratingInfoList.orEmpty().forEachIndexed { index, ratingViewInfo ->
            val rating: Int = ratingViewInfo.rating
            val ratingText: String = ratingViewInfo.ratingText
            val ratingAnimationId: Int = ratingAnimationIds[index]

            // Items up to the selected rating take the colour band of the selected rating
            val item: RatingItem = when {
                selectedRating == null -> {
                    RatingItem.EmptyRatingItem(rating)
                }

                // Boxes below the choice are filled but unselected, and they never show the
                // description.
                rating < selectedRating -> {
                    when {
                        selectedRating < 3 -> {
                            RatingItem.RedRatingItem(
                                rating,
                                false,
                                ratingText,
                                ratingAnimationId,
                                false
                            )
                        }

                        selectedRating in 3..4 -> {
                            RatingItem.YellowRatingItem(
                                rating,
                                false,
                                ratingText,
                                ratingAnimationId,
                                false
                            )
                        }

                        else -> {
                            RatingItem.GreenRatingItem(
                                rating,
                                false,
                                ratingText,
                                ratingAnimationId,
                                false
                            )
                        }
                    }
                }

                rating == selectedRating -> {
                    when {
                        selectedRating < 3 -> {
                            RatingItem.RedRatingItem(
                                rating,
                                true,
                                ratingText,
                                ratingAnimationId,
                                this.showRatingText
                            )
                        }

                        selectedRating in 3..4 -> {
                            RatingItem.YellowRatingItem(
                                rating,
                                true,
                                ratingText,
                                ratingAnimationId,
                                this.showRatingText
                            )
                        }

                        else -> {
                            RatingItem.GreenRatingItem(
                                rating,
                                true,
                                ratingText,
                                ratingAnimationId,
                                this.showRatingText
                            )
                        }
                    }
                }

                else -> {
                    RatingItem.EmptyRatingItem(rating)
                }
            }
            AbstractRatingBinding.inflate(
                inflater,
                binding.infoContainer,
                true
            ).let {
                // mutate gives this box its own drawable state, so recolouring it does not change
                // other views that share the same background; the background must be a
                // GradientDrawable or the cast throws.
                val bgDrawable = it.rootLayout.background.mutate() as GradientDrawable
                // The border is 1 pixel wide.
                bgDrawable.setStroke(1, Color.parseColor(item.strokeColor))
                bgDrawable.setColor(Color.parseColor(item.backgroundColor))
                if (item.selected) {
                    it.ratingText.visibility = VISIBLE
                    it.ratingImage.visibility = VISIBLE
                    it.ratingText.text = item.rating.toString()
                    it.ratingText.setTextColor(Color.parseColor(item.textColor))
                    it.ratingImage.setImageResource(item.iconRes)
                } else {
                    it.ratingText.visibility = INVISIBLE
                    it.ratingImage.visibility = INVISIBLE
                }
                // The listener captures this item's rating, and rebuilding from inside it replaces
                // the very box being tapped.
                it.rootLayout.setOnClickListener { _ ->
                    if(updateRatingUIOnClickEnabled) this.updateRatings(item.rating)
                    this.onRatingClick?.invoke(item.rating)
                }
                // Keeps the matching item for the description area; if several entries share that
                // rating, the last one wins.
                if (selectedRating == item.rating) {
                    selectedRatingItem = item
                }
            }
        }
        setRatingText(selectedRatingItem)
    }

    /**
     * Shows the description area only for a visible item, starting its animation when animationRes
     * is not -1 and setting the text in labelColor; otherwise the area is set to GONE and takes no
     * space.
     */
    private fun setRatingText(ratingItem: RatingItem) {
        if (ratingItem.visible) {
            binding.contentLayout.visibility = View.VISIBLE
            if (ratingItem.animationRes != -1) {
                binding.ratingHmv.showLottieAnimation(ratingItem.animationRes, true, true)
            }
            binding.descriptionText.apply {
                this.text = ratingItem.ratingText
                this.setTextColor(
                    Color.parseColor(ratingItem.labelColor)
                )
            }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        val STAR_FILLED_ICON = R.drawable.ic_star_white

        @JvmField
        val STAR_EMPTY_ICON = R.drawable.ic_star_grey
    }
}
