/*
 * Lays out a horizontal row of framed, rounded images from an ImageListProvider, with each later
 * frame drawn beneath the one before it. Size, spacing and stroke come from resources first, then
 * from the styled attributes, and the setters can change them later. setData clears the row and
 * refills it: it reuses the prebuilt frame pairs by position, creates more pairs past their count,
 * and shows a frame only when that frame has image data.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.IndicatorStyleable
import com.zomato.ui.lib.data.interfaces.ImageListProvider

class ZMultipleStackedImageView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * Prebuilt frame and image pairs, in order. setData reuses entry i for image i+1; pairs it
     * creates past the end of this list are not added to it.
     */
    private val imageViews = ArrayList<Pair<FrameLayout, ZRoundedImageView>>()
    private var maxImageCount = 1
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var imageBetweenSpacing: Int = 0
    private var imageStrokeWidth: Int = 0
    private var imageStrokeColor: Int = 0
    private var imageOverlap: Int = 0

    companion object {
    }

    /**
     * Each read falls back to the value already in the field, so an attribute missing from the
     * layout keeps the resource default set in init. Only the image count falls back to a fixed 1.
     */
    private fun setupAttributes(attributes: TypedArray) {
        // indices into IndicatorStyleable.indicators
        attributes.apply {
            imageWidth = getDimensionPixelOffset(2, imageWidth)
            imageHeight = getDimensionPixelOffset(0, imageHeight)
            imageBetweenSpacing = getDimensionPixelOffset(3, imageBetweenSpacing)
            maxImageCount = getInteger(5, 1)
            imageStrokeWidth = getDimensionPixelOffset(4, imageStrokeWidth)
            imageStrokeColor = getColor(6, imageStrokeColor)
            imageOverlap = getDimensionPixelOffset(1, imageOverlap)
        }
    }

    /**
     * The steps must run in this order: resource defaults, then styled attributes over them, then
     * the prebuilt frames. That way the frames are built with the final size and spacing.
     */
    init {
        //gather from resources
        imageBetweenSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        imageWidth = context.resources.getDimensionPixelOffset(R.dimen.size_52)
        imageHeight = context.resources.getDimensionPixelOffset(R.dimen.size_52)
        imageStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        imageStrokeColor = ContextCompat.getColor(context, R.color.sushi_white)
        imageOverlap = AtomicLibUtils.getDimensionPixelOffset(R.dimen.size_96)

        // use passed attributes
        context.theme.obtainStyledAttributes(attrs, IndicatorStyleable.indicators, defStyleAttr, 0).apply {
            setupAttributes(this)
        }

        imageViews.apply {
            clear()
            repeat(maxImageCount) { index ->
                val viewPair = createImageFrame(index + 1)
                imageViews.add(viewPair)
            }
        }
    }

    /**
     * Builds one frame of imageWidth by imageHeight that holds an image view. The index counts
     * from 1, so index 1 is the leading frame and gets no start margin.
     */
    fun createImageFrame(index: Int) : Pair<FrameLayout, ZRoundedImageView> {
        val imageView = ZRoundedImageView(ctx)
        val frameLayout = FrameLayout(ctx).apply {
            val params = LinearLayout.LayoutParams(imageWidth, imageHeight).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
            layoutParams = params
        }
        imageView.apply {
            // Full width and wrap content height inside the fixed-size frame
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            }
            layoutParams = params
        }
        if (index > 1) {
            // Every item except the first gets the spacing as a margin
            ViewUtils.setMarginStart(frameLayout, imageBetweenSpacing)
        }

        frameLayout.addView(imageView)

        // A higher z draws on top. The first frame (z 1) sits above the second (0.5) and the third
        // (about 0.33), so where frames overlap, the earlier one covers the later one.
        frameLayout.z = 1f / index

        return Pair(frameLayout, imageView)
    }

    /**
     * Removing all views first means no frames are left over from an earlier call. A null provider
     * or a null image list leaves the row empty.
     */
    fun setData(data: ImageListProvider?) {
        removeAllViews()
        val imageListData = data?.images
        if (data != null && imageListData != null) {

            // The index runs from 1 to the list size, so an empty list adds nothing. Indices up to
            // imageViews.size reuse a prebuilt pair; later indices get a new pair.
            1.rangeTo(imageListData.size).forEach { index ->
                val viewPair = if (index <= imageViews.size) {
                    // IF view is already created then reuse it
                    getOrNull(index - 1, imageViews)
                } else {
                    // Create a new view
                    createImageFrame(index)
                }
                val frameLayout = viewPair?.first
                val imageView = viewPair?.second

                addView(frameLayout)

                // Each frame starts hidden and is shown below only when its image data is applied.
                frameLayout?.visibility = View.GONE

                val imageData = data.images?.let { getOrNull(index - 1, it) }

                var incomingImageHeight = imageHeight
                // Example: a width that converts to 120 px with aspectRatio 1.5 gives a 120 by 80
                // frame, and a missing aspect ratio counts as 1, giving a square. New layout
                // params drop the start margin set in createImageFrame, so it is set again for
                // every image after the first.
                imageData?.width?.let { com.google.android.gms.internal.icing.ViewHelpers.dpToPx(it) }?.run {
                    //If incoming Image's data contains the width specified then take app computed image height from the aspect ratio predefined or the implied value of 1 in its absence
                    incomingImageHeight = (this / (imageData?.aspectRatio?: 1f)).toInt()
                    //Create layout params exclusively for current frame
                    frameLayout?.layoutParams = LinearLayout.LayoutParams(this, incomingImageHeight)
                    if (index - 1 >= 1 ) {
                        // Every item except the first gets the spacing as a margin
                        ViewUtils.setMarginStart(frameLayout, imageBetweenSpacing)
                    }
                }?: run {
                    //If no custom image view dimensions appear in json then use app defaults for image size
                    frameLayout?.layoutParams = LinearLayout.LayoutParams(imageOverlap, imageHeight)
                }

                // A circle uses half of incomingImageHeight, which stays at imageHeight when the
                // data has no width; for example, an 80 px tall frame gets a 40 px radius.
                val imageCornerRadius = when (imageData?.type) {
                    ImageShape.CIRCLE -> incomingImageHeight / 2f
                    ImageShape.ROUNDED -> context.resources.getDimension(R.dimen.sushi_spacing_macro)
                    else -> {
                        context.resources.getDimension(R.dimen.sushi_spacing_femto)
                    }
                }

                // Falls back to the view's default background color when ViewUtils.getColor
                // returns null for the entry's bgColor.
                val bgColor = ViewUtils.getColor(context, imageData?.bgColor) ?: ViewUtils.getBackgroundColor(context)

                imageData?.let {
                    imageView?.adjustViewBounds = true

                    val resolvedData = ResolvedImageData.create(data.images?.let { images -> getOrNull(index - 1, images) })

                    ViewUtils.setImageData(imageView, resolvedData)
                    ViewUtils.setScaleType(imageView, it.scaleMode, ImageView.ScaleType.FIT_CENTER)
                    imageView?.setCornerRadius(imageCornerRadius)
                    // Padding the image by the stroke width on every side keeps it inside the
                    // stroke drawn by the frame's background.
                    imageView?.let { view ->
                        ViewUtils.setPadding(view, imageStrokeWidth, imageStrokeWidth, imageStrokeWidth, imageStrokeWidth)
                    }

                    // The same radius is passed eight times, so the frame's background and the
                    // image share one corner shape.
                    ViewUtils.setRoundedBackground(
                        frameLayout,
                        bgColor,
                        floatArrayOf(
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius,
                            imageCornerRadius
                        ),
                        imageStrokeColor,
                        imageStrokeWidth,
                        null,
                        null
                    )

                    frameLayout?.visibility = View.VISIBLE
                }?: run {
                    frameLayout?.visibility = View.GONE
                }

            }
        }
    }

    /**
     * This setter, like the stroke setters below, only stores the value. It takes effect on frames
     * that createImageFrame or setData build or fill afterwards.
     */
    fun setImageBetweenSpacing(imageSpacing: Int) {
        imageBetweenSpacing = imageSpacing
    }

    fun setImageStrokeColor(strokeColor: Int) {
        imageStrokeColor = strokeColor
    }

    fun setImageStrokeWidth(width: Int) {
        imageStrokeWidth = width
    }

    /**
     * Rebuilds the prebuilt pairs for the new count, while views already in the row stay until the
     * next setData. A count of zero or less leaves no prebuilt pairs, so setData then creates
     * every frame itself.
     */
    fun setMaxImageCount(count: Int) {
        maxImageCount = count
        imageViews.apply {
            clear()
            repeat(maxImageCount) { index ->
                val viewPair = createImageFrame(index + 1)
                imageViews.add(viewPair)
            }
        }
    }
}
