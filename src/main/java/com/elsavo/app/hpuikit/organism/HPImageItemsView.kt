/*
 * Lays out a row of overlapping circular avatars, one per URL. Each avatar is a white circle with
 * a 1dp stroke that holds a Glide-loaded rounded image at 90% of its size. The item size, the
 * overlap step and which end sits on top come from XML attributes read once in init. setImages
 * clears the row and rebuilds it, placing each item at the step times its URL's position, so URLs
 * always run left to right. The add order, combined with the reversed getChildDrawingOrder,
 * decides the stacking.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.AddToCartStyleable
import com.elsavo.app.hpuikit.atom.HPRoundedImageView
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

class HPImageItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    val imageContainerSize: Int
    val leftItemOnTop: Boolean
    /**
     * Overwritten by every setImages call before any item reads it.
     */
    var strokeColor: String = "#EBEBEB"
    /**
     * Step between item starts in px; 0, the attribute default, makes setImages use 40% of
     * imageContainerSize instead, so an explicit 0 cannot be set.
     */
    val imageItemMargin: Int

    init {
        // Without this flag, getChildDrawingOrder below is never consulted.
        isChildrenDrawingOrderEnabled = true

        // The indices below are positions in AddToCartStyleable.imageItemsViewAttrs: 0 is the
        // margin, 1 the container size and 2 left-on-top.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, AddToCartStyleable.imageItemsViewAttrs)
        // Image container size except for
        // padding/space between items in the container
        imageContainerSize = attributes.getDimensionPixelSize(
            1,
            (24f * context.resources.displayMetrics.density).roundToInt()
        )

        // Contract for changing z-order of the items
        leftItemOnTop = attributes.getBoolean(
            2,
            true
        )

        imageItemMargin = attributes.getDimensionPixelSize(0, 0)
        attributes.recycle()
    }

    fun setImages(
        strokeColorStr: String,
        urls: Array<String>,
    ) {
        // Clears earlier items, so repeated calls replace the row instead of appending to it.
        removeAllViews()
        this.strokeColor = strokeColorStr

        val isLeftItemOnTop = leftItemOnTop
        // The first child added is drawn last, which puts it on top, so the URL meant to be on top
        // is added first: the first URL, or the last one when reversed.
        val iterateAndAdd =  if(isLeftItemOnTop) urls else urls.reversedArray()
        iterateAndAdd.forEachIndexed { index,furl->
            // Add new layout item
            addView(
                FrameLayout(context).apply {
                    val imageContainerSize = imageContainerSize
                    // With the 24dp default at density 2 (48px) and no margin attribute, the step
                    // is (48 * 0.4).toInt() = 19px.
                    val imageItemMargin = imageItemMargin.takeIf { it != DEFAULT_FLAG } ?: (imageContainerSize * 0.4).toInt()
                    layoutParams = LayoutParams(
                        imageContainerSize,
                        imageContainerSize
                    ).apply {
                        // With URLs a, b, c and a step of 19: left-on-top adds a, b, c at 0, 19
                        // and 38; otherwise it adds c, b, a at 38, 19 and 0, so each URL keeps its
                        // slot either way.
                        marginStart = if (isLeftItemOnTop) imageItemMargin * index else imageItemMargin * (urls.size - index - 1)
                    }

                    val drawableBackground = GradientDrawable().apply {
                        // Color.parseColor throws IllegalArgumentException for an unparseable
                        // strokeColorStr, which stops the loop with only the earlier items added.
                        setStroke((1f * context.resources.displayMetrics.density).roundToInt(), Color.parseColor(strokeColor))
                        setColor(ContextCompat.getColor(context, R.color.white))
                        // Half the side turns the square background into a circle.
                        cornerRadius = imageContainerSize / 2f
                    }
                    background = drawableBackground


                    // 90% of the container, so a 48px item gets a 43px image with a thin white
                    // ring around it.
                    val imageWidthVal = (imageContainerSize * 0.9).toInt()
                    addView(
                        HPRoundedImageView(context).apply {
                            layoutParams = LayoutParams(
                                imageWidthVal,
                                imageWidthVal
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            cornerRadius = imageWidthVal/2f
                            // Loads through the application context and decodes at the image's own
                            // pixel size.
                            Glide.with(context.applicationContext)
                                .load(furl)
                                .apply(RequestOptions().override(imageWidthVal, imageWidthVal))
                                .into(this)
                        }
                    )
                }
            )
        }
    }

    @Parcelize
    data class GroupImageItems(
        @SerializedName("Image")
        val image: String? = null,

        @SerializedName("Text")
        val text: String? = null
    ) : Parcelable

    /**
     * Reverses the draw order: with 3 children, position 0 draws child 2 and position 2 draws
     * child 0, so the first-added item ends up on top.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        return childCount - 1 - drawingPosition
    }
    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
