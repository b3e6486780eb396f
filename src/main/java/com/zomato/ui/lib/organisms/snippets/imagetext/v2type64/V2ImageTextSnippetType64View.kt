/*
 * Shows one image-and-text snippet: a sized main image with an optional overlay and bottom tag,
 * beside a title block whose rounded, bordered background is pushed left so only its right side
 * shows. The constructor inflates the layout and looks up every child view once. setData then
 * stores the item in currentData and binds each child from it, so it can be called again when the
 * view is reused for another item. Impression tracking runs only on the first bind of each data
 * object, because it relies on the isTracked flag carried by that object, not by the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.services.partner.R
import com.application.services.partner.atomic.trackEvents
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener
import com.zomato.ui.lib.utils.SnippetUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class V2ImageTextSnippetType64View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetType64Data> {

    /**
     * Holds the last item passed to setData; it is null before the first bind and after a null
     * bind.
     */
    var currentData: V2ImageTextSnippetType64Data? = null
    private val imageContainer: FrameLayout

    private val leftContainerImage: ZRoundedImageView

    private val imageBottomTag: ZTag

    private val leftOverlayImage: ZRoundedImageView

    private val subtitle: ZTextView

    private val title: ZTextView

    /**
     * Fallback pixel size for each image side when the data gives no width or height.
     */
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_100)

    val defaultCornerRadius: Float = context.resources.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Stroke width in pixels; it is also part of the left inset that hides the left border.
     */
    val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    private val titleContainer: LinearLayout

    companion object {
        /**
         * Used both as the index of the only layer and as the zero inset for the top, right and
         * bottom sides.
         */
        private const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_64, this)
        imageContainer = findViewById(R.id.imageContainer)
        leftContainerImage = findViewById(R.id.left_container_image)
        imageBottomTag = findViewById(R.id.image_bottom_tag)
        leftOverlayImage = findViewById(R.id.left_overlay_image)

        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)

        titleContainer = findViewById(R.id.title_container)

        clipChildren = true
        clipToPadding = true

        // Sets full width and wrap-content height; a parent that adds the view with its own params
        // replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        setOnClickListener(SnippetClickListener(this, 7))
    }

    /**
     * A null item still runs every step: text and images are bound from null, tracking is skipped,
     * and both colours fall back to white.
     */
    override fun setData(data: V2ImageTextSnippetType64Data?) {
        currentData = data

        val imageLayoutParams = leftContainerImage.layoutParams as? ConstraintLayout.LayoutParams
        if (imageLayoutParams != null) {
            // Data dimensions are in dp and are converted here, so a width of 80 becomes
            // dpToPx(80); a missing value uses imageSize instead.
            val width = currentData?.imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: imageSize
            val height = currentData?.imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: imageSize
            // The existing params object is changed in place, and only when one of the two
            // dimensions differs.
            if (imageLayoutParams.width != width || imageLayoutParams.height != height) {
                imageLayoutParams.width = width
                imageLayoutParams.height = height
            }
        }
        ViewUtils2.loadImage(leftContainerImage, currentData?.imageData, 1f)

        ViewUtils2.setTextData(
            title,
            TextData3.create(
                44,
                currentData?.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        ViewUtils2.setTextData(
            subtitle,
            TextData3.create(
                23,
                currentData?.subtitleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        imageBottomTag.bindTagIfTextPresent(
            currentData?.bottomTagData,
            R.color.sushi_orange_050,
            borderColor = R.color.sushi_orange_500,
            textColor = R.color.sushi_orange_500
        )

        ViewUtils2.loadImage(leftOverlayImage, currentData?.overlayImageData, 1f)
        SnippetUtils.setupOverlayImage(
            imageContainer,
            leftOverlayImage,
            currentData?.overlayImageData,
            context.resources.getDimensionPixelSize(R.dimen.size_64),
            false
        )

        // Impression tracking, sent only once per data item
        val trackingData: BaseTrackingData? = currentData
        // isTracked is set before anything else, so the item is marked even when no provider
        // exists or the list is null. Later binds of the same object therefore send nothing.
        if (trackingData != null && !trackingData.isTracked) {
            trackingData.isTracked = true
            val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (trackingProvider != null) {
                trackingProvider.initTracking()
                val trackingDataList = currentData?.trackingDataList
                if (trackingDataList != null) {
                    // Events are sent on the Default dispatcher in GlobalScope, so the send is not
                    // cancelled when the view is detached or rebound.
                    GlobalScope.launch(Dispatchers.Default) {
                        trackEvents(trackingDataList, "impression")
                    }
                }
            }
        }

        // When getColorFromData returns null, the fill and the border each fall back to white.
        val backgroundColor = ViewUtils2.getColorFromData(context, currentData?.snippetBgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = ViewUtils2.getColorFromData(context, currentData?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)

        val titleDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            // A non-positive radius leaves the drawable's default square corners.
            if (defaultCornerRadius > 0f) {
                cornerRadius = defaultCornerRadius
            }
            setStroke(strokeWidth, borderColor)
        }

        // Shift the background to the left so its left border and corners stay hidden
        val layerDrawable = LayerDrawable(arrayOf(titleDrawable))
        // The left inset is negative. With a 12 px radius and a 1 px stroke it is -13, so the
        // drawable starts 13 px left of the container and its left stroke and rounded left corners
        // lie outside the bounds. The top, right and bottom insets stay 0.
        layerDrawable.setLayerInset(
            DEFAULT_VALUE,
            -(defaultCornerRadius.toInt() + strokeWidth),
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )
        // A new drawable is built on every bind, so colour changes between items always take
        // effect.
        titleContainer.background = layerDrawable

    }
}
