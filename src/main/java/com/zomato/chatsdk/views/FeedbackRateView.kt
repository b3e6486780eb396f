/*
 * Row of rating icons in a flow layout; tapping one marks it selected and reports it through
 * RatingListener. setData rebuilds one ImageView per FeedbackRatingViewData in list order. Each
 * view's size comes from the selected image's dimensions, and its image comes from
 * selectedPosition when that is set, otherwise from the item's own selected flag. When
 * ratingEnabled is true, a click records the rating, notifies the listener, resets every icon to
 * its unselected image and then shows the tapped icon as selected. setSelectedPosition only takes
 * effect at the next setData.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImage
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyleAttributes: Int = DEFAULT_FLAGS) : FlowLayout(context, attributeSet, defaultStyleAttributes) {

    /**
     * Fallback width and height in pixels for icons whose selected image has no size.
     */
    private val iconSize = resources.getDimensionPixelOffset(R.dimen.size_36)
    private val iconPadding = resources.getDimensionPixelOffset(R.dimen.z_triangle_half_width)
    private var data: List<FeedbackRatingViewData>? = null
    internal var interaction : RatingListener? = null
    /**
     * Holds the rating value of the chosen item, not a child index; it is compared with each
     * item's rating.
     */
    private var selectedPosition: Int? = null
    /**
     * While this is false, clicks are ignored and the icons keep their images.
     */
    var ratingEnabled = true

    /** The rating options last bound (setData). */
    val ratingItems: List<FeedbackRatingViewData>?
        get() = data

    interface RatingListener{
        fun onRatingSelected(data: FeedbackRatingViewData)
    }

    /**
     * Puts every icon back to its unselected image. It relies on child i matching data item i,
     * which holds because setData removes all views and adds one per item in list order.
     */
    fun refreshSelectedIcons() {
        data?.forEachIndexed { i, item ->
            (getChildAt(i) as? ImageView)?.bindImage(item.unSelectedData)

        }
    }

    private fun setInteraction(data: FeedbackRatingViewData, view: View) {
        view
            .setOnClickListener {
                // Resetting all icons first and then binding the tapped one keeps that icon
                // selected. In the reverse order the reset would undo it.
                if (ratingEnabled) {
                    selectedPosition = data.rating
                    interaction?.onRatingSelected(data)
                    refreshSelectedIcons()
                    (view as? ImageView)?.bindImage(data.selectedData)
                }
            }
    }

    fun setInteraction(interaction: RatingListener) {
        this.interaction = interaction
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setData(list: List<FeedbackRatingViewData>?) {

        // A null list keeps the previous data and child views unchanged.
        if (list == null) {
            return
        }

        data = list

        removeAllViews()
        list.forEach {

            context?.apply {
                val unSelectedData = it.unSelectedData
                val selectedData = it.selectedData

                val view = AppCompatImageView(this).apply {
                    // Sizes are in dp when present. A width of 40 becomes dpToPx(40), and a
                    // missing width or height uses iconSize pixels.
                    layoutParams = FlowLayout.LayoutParams(
                            selectedData?.width?.let { dpToPx(it) } ?: iconSize,
                            selectedData?.height?.let { dpToPx(it) } ?: iconSize
                    )
                    scaleType = ImageView.ScaleType.FIT_XY
                    setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    // The rating chosen by the user wins. The other items show as unselected;
                    // without a choice, each item follows its own selected flag.
                    if(selectedPosition != null){
                        // Example: with selectedPosition 3, only the item whose rating is 3 shows
                        // its selected image, whatever each item's selected flag says.
                        if(it.rating == selectedPosition) {
                            (this as? ImageView)?.bindImage(
                                it.selectedData
                            )
                        } else {
                            (this as? ImageView)?.
                                    bindImage(unSelectedData)
                        }
                    } else {
                        (this as? ImageView)?.
                                bindImage(if(it.selected) selectedData else unSelectedData)
                    }
                }
                // Preloads the image for the opposite state so switching is instant
                ZImageLoader.loadUrlWithSize(
                    this,
                    if(it.selected) unSelectedData.url else selectedData?.url,
                    0, view.layoutParams.width, view.layoutParams.height, null,
                    if(it.selected) unSelectedData.crossFadeConfig?.toCrossFadeConfig() else selectedData?.crossFadeConfig?.toCrossFadeConfig()
                )
                // Binds the click handler to this item's data before the view is added, so each
                // icon reports its own item.
                setInteraction(it,view)
                addView(view)
            }
        }

    }
    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
