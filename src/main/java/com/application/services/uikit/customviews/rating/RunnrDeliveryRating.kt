/*
 * Five-block rating row in which tapping a block, through BlockClickListener, sets a rating from 1
 * to 5. setCurrentRating stores the value, repaints the blocks through setColorOfRating and makes
 * every block visible. updateBlocksVisibility can then collapse the row to the chosen blocks. The
 * state and ratingEnabled fields decide whether BlockClickListener accepts taps.
 */
package com.application.services.uikit.customviews.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.uikit.customviews.IconFont
import com.application.services.uikit.utils.AppContextHolder

class RunnrDeliveryRating : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        fun findBlock(viewId: Int, parent: View): IconFont {
            return parent.findViewById<IconFont>(viewId)
        }

        // Indexed by rating minus one, so rating 1 uses sushi_rating_1 and rating 5 uses
        // sushi_rating_5.
        private val ratingColors = intArrayOf(
                R.color.sushi_rating_1,
                R.color.sushi_rating_2,
                R.color.sushi_rating_3,
                R.color.sushi_rating_4,
                R.color.sushi_rating_5)
    }

    var currentRating: Float = 0F
        private set

    private var blocks: Array<IconFont?> = arrayOfNulls<IconFont>(5)

    var deliveryRatingListener: DeliveryRatingListener? = null

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
    }

    /**
     * Icon strings are read from the app context when the view is created; index i belongs to
     * rating i+1.
     */
    private val outlineIcons = arrayOf(
            AppContextHolder.getString(R.string.iconfont_rating_1),
            AppContextHolder.getString(R.string.iconfont_rating_2),
            AppContextHolder.getString(R.string.iconfont_rating_3),
            AppContextHolder.getString(R.string.iconfont_rating_4),
            AppContextHolder.getString(R.string.iconfont_rating_5)
    )
    private val filledIcons = arrayOf(
            AppContextHolder.getString(R.string.iconfont_rating_1_filled),
            AppContextHolder.getString(R.string.iconfont_rating_2_filled),
            AppContextHolder.getString(R.string.iconfont_rating_3_filled),
            AppContextHolder.getString(R.string.iconfont_rating_4_filled),
            AppContextHolder.getString(R.string.iconfont_rating_5_filled)
    )

    var ratingEnabled = true
    private val autoSelectEnabled = true
    var state = 1
        set(state) {
            // Returning early on an unchanged value stops the reassignment made in state 3 from
            // looping.
            if (field == state) return
            field = state
            when (state) {
                // Entering state 3 with no rating chosen falls back to state 1 through this same
                // setter.
                3 -> if (autoSelectEnabled) {
                    if (currentRating == 0f) {
                        this.state = 1
                    }
                }
                2 -> {
                }
                1 -> {
                }
                0 -> {}
            }
        }

    init {
        initViews()
    }

    private fun setColorOfRating(rating: Int) {
        // Example: rating 3 gives rat 2, so blocks 0 and 1 become dots and block 2 shows its
        // filled icon, all three in sushi_rating_3, while blocks 3 and 4 stay grey outlines.
        val rat = rating - 1
        if (rat >= 0) {
            for (j in 0..rat - 1) {
                blocks[j]?.text = AppContextHolder.mContext.resources.getString(R.string.iconfont_dot)
                blocks[j]?.setTextColor(AppContextHolder.mContext.resources.getColor(ratingColors[rat], AppContextHolder.mContext.theme))
            }
            blocks[rat]!!.text = filledIcons[rat]
            blocks[rat]?.setTextColor(AppContextHolder.mContext.resources.getColor(ratingColors[rat], AppContextHolder.mContext.theme))
            for (j in rating..blocks.size - 1) {
                blocks[j]!!.text = outlineIcons[j]
                blocks[j]?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.z_color_button_grey, AppContextHolder.mContext.theme))
            }
        } else {
            // A rating of 0 or less clears the stored rating and shows every block as a grey
            // outline.
            currentRating = 0F
            for (j in blocks.indices) {
                blocks[j]?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.z_color_button_grey, AppContextHolder.mContext.theme))
                blocks[j]!!.text = outlineIcons[j]
            }
        }
    }

    fun updateBlocksVisibility() {
        // Below 1 there is no chosen block, so visibility is left as it is; with rating 3, blocks
        // 0 to 2 stay visible and blocks 3 and 4 are gone.
        if (currentRating < 1) {
            return
        }
        for (i in blocks.indices) {
            blocks[i]?.visibility = if (currentRating > i) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    private fun initViews() {
        // Inflating with this view as root attaches the layout and returns this view, so the block
        // lookups search its children.
        var view = LayoutInflater.from(context).inflate(R.layout.runnr_rating, this)
        orientation = LinearLayout.HORIZONTAL
        blocks = arrayOfNulls<IconFont>(5)
        blocks[0] = findBlock(R.id.block1, view)
        blocks[1] = findBlock(R.id.block2, view)
        blocks[2] = findBlock(R.id.block3, view)
        blocks[3] = findBlock(R.id.block4, view)
        blocks[4] = findBlock(R.id.block5, view)
        for (i in blocks.indices) {
            blocks[i]!!.setOnClickListener(BlockClickListener(this, i, blocks[i]!!))
        }
        setClipToPadding(false)
    }

    fun setCurrentRating(currentRating: Int) {
        this.currentRating = currentRating.toFloat()
        setColorOfRating(currentRating)
        // Shows all five blocks again, undoing any collapse made by updateBlocksVisibility.
        for (i in blocks.indices) {
            blocks[i]?.visibility = VISIBLE
        }
    }

    interface DeliveryRatingListener {
        fun onRatingSelected(position: Int)
    }

    interface OnStateChangeListener
}
