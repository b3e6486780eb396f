/*
 * Draws a main image inside a red, white-bordered container with uneven rounded corners, plus a
 * second image placed at its bottom-left. onViewInflated looks up the views once, styles them and
 * attaches the click handler. setData then loads both images and resizes the layout for each bound
 * item. A click reads snippetData at the moment of the click, so it reports the click action of
 * the item most recently passed to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZVariableCornersImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSnippetClickListener
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextType46View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType46Interaction? = null
) : BaseDeferredInflateView(context, attrs, defStyleAttr), DataBindable<V3ImageTextDataType46> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var imageContainer: FrameLayout? = null
    private var image: ZVariableCornersImageView? = null
    private var bottomLeftImage: ZRoundedImageView? = null
    /**
     * setData overwrites this even with null, so a click after binding null does nothing.
     */
    var snippetData: V3ImageTextDataType46? = null
    /**
     * Eight values, an x and a y radius for each corner, shared by the container background and
     * the image so both curves match.
     */
    private val cornerRadii: FloatArray
    /**
     * Comes from sushi_spacing_pico, the same dimension used as the container's border width.
     */
    private val cornerPadding: Int

    init {
        val corner32 = context.resources.getDimension(R.dimen.size_32)
        val corner8 = context.resources.getDimension(R.dimen.size_8)
        cornerPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        // Large radius on the top-left and bottom-right corners, small radius on the other two
        cornerRadii = floatArrayOf(corner32, corner32, corner8, corner8, corner32, corner32, corner8, corner8)
    }

    override fun getLayoutId(): Int = R.layout.v3_image_text_snippet_type_46

    override fun onViewInflated(view: View) {
        imageContainer = view.findViewById(R.id.image_container)
        image = view.findViewById(R.id.image)
        bottomLeftImage = view.findViewById(R.id.bottom_left_image)

        imageContainer?.setBackgroundWithBorder(
            color = ContextCompat.getColor(context, R.color.sushi_red_600),
            radius = cornerRadii,
            borderColor = ContextCompat.getColor(context, R.color.sushi_white),
            borderWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        image?.cornersFloatArray = cornerRadii // Kotlin vars on ZVariableCornersImageView
        image?.cornerPadding = cornerPadding.toFloat()

        // Turned off so content drawn past a child's bounds or this view's padding is not cut off.
        clipChildren = false
        clipToPadding = false

        // The lambda reads snippetData again when tapped and calls the interaction only when a
        // click action exists.
        setSnippetClickListener(snippetData) {
            snippetData?.clickAction?.let { interaction?.onZV3ImageTextSnippetType46Clicked(it) }
        }
    }

    override fun setData(data: V3ImageTextDataType46?) {
        snippetData = data
        // On null only the stored data is cleared, so the images and sizes from the previous item
        // stay as they were.
        if (data == null) return

        image.loadImage(data.imageData)
        bottomLeftImage.loadImage(data.bottomLeftImageData)
        // Width and height come from the image data through toPx, and a missing value falls back
        // to WRAP_CONTENT.
        val bottomLeftImageParams = bottomLeftImage?.layoutParams as? ConstraintLayout.LayoutParams
        bottomLeftImageParams?.width = data.bottomLeftImageData?.width?.toPx() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        bottomLeftImageParams?.height = data.bottomLeftImageData?.height?.toPx() ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // Offset the image container by half of the bottom-left image's width
        val imageContainerParams = imageContainer?.layoutParams as? ConstraintLayout.LayoutParams
        // If toPx turns the width into 60, the margin is 30; without a width the margin falls back
        // to sushi_spacing_extra.
        imageContainerParams?.marginStart = data.bottomLeftImageData?.width?.toPx()?.div(2)
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // Both parameter objects are written back so the new width, height and margin apply on the
        // next layout pass.
        imageContainer?.layoutParams = imageContainerParams
        imageContainer?.requestLayout()
        bottomLeftImage?.layoutParams = bottomLeftImageParams
    }

    interface ImageTextType46Interaction {
        fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?)
    }

}
