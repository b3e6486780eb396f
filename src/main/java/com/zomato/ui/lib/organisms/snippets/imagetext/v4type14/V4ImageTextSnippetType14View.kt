/*
 * Renders a card with an image, a title and a top-right icon, and restyles it for disabled,
 * selected and default states. setData stores the item and then loads the image, binds the title
 * and applies state styling, in that order. The click listener forwards that same stored item to
 * the interaction. applySelection flips isSelected on the stored item and reruns only the state
 * styling; before any setData it applies default styling, because the stored item is null. Colors
 * and dimensions resolved at construction are the fallbacks whenever the item's color config omits
 * a value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageLoadUtils

class V4ImageTextSnippetType14View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4ImageTextSnippetType14Interaction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<V4ImageTextSnippetType14Data> {
    /**
     * Last item given to setData, kept even when null; the click listener, setImages and
     * applySelection all read it.
     */
    private var data: V4ImageTextSnippetType14Data? = null

    /**
     * Card corner radius used when disabled and whenever the config's border gives no radius.
     */
    val baseSpacing = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context).toFloat()
    val borderWidth = ViewUtils.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
    val borderSelectionColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    val surfaceSecondaryColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SECONDARY)
    val surfaceSelectionColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
    /**
     * Fallback image corner radius when the image border has no radius.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_macro)

    /**
     * Must stay above the findViewById initializers below, since Kotlin runs initializers and init
     * blocks in declaration order; moving the lookups first would leave them null.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v4_image_text_snippet_type_14, this, true)
    }

    val titleView: StaticTextView? = findViewById(R.id.title)
    val topRightIcon: StaticIconView? = findViewById(R.id.top_right_icon)
    val imageView: ZRoundedImageView? = findViewById(R.id.image)

    init {
        // Click handling receives the currently bound data
        ViewUtils.setDataClickListener(this, { data }) {
            data?.let {
                interaction?.onV4ImageTextSnippetType14Clicked(it)
            }
        }
    }

    private fun setImages(data: V4ImageTextSnippetType14Data?) {
        // A border radius in dp, such as 8, is converted to pixels; without one the cornerRadius
        // fallback applies.
        imageView?.setCornerRadius(
            data?.image?.border?.radius?.let { ViewUtils.dpToPxFloat(it) } ?: cornerRadius
        )

        data?.image?.let {
            // Reads visibleCards from the stored field rather than the parameter; from setData
            // these are the same object because it is stored first. 1f is passed as the fallback
            // ratio.
            ImageLoadUtils.applyFallbackRatio(it, this.data?.visibleCards, 1f)
        }

        ViewUtils.setImageData(imageView, data?.image, null)
    }

    private fun setTitle(data: V4ImageTextSnippetType14Data?) {
        // Alignment defaults to "center" when the title data gives none.
        StaticViewBinder.bindText(
            titleView,
            FormattedTextData.create(
                type = 11,
                textData = data?.titleData,
                textColorAttr = R.attr.color_text_default,
                alignment = data?.titleData?.alignment ?: "center"
            )
        )
    }

    private fun setUiBasedOnState(data: V4ImageTextSnippetType14Data?) {
        // Disabled takes precedence, so an item both disabled and selected gets disabled styling
        // and no icon.
        if (data != null && data.isDisabled == true) {
            ViewUtils.applyAlpha(this, 0.4f)
            imageView?.let { ViewUtils.setSaturation(it, 0f) }
            val disabledBgColor = ViewUtils.getColorFromData(context, data.colorConfig?.defaultBgColor)
                ?: surfaceSecondaryColor
            // Disabled styling ignores the config's borders and always uses baseSpacing and
            // surfaceSecondaryColor for the border.
            ViewUtils.setBackgroundWithBorder(this, disabledBgColor, baseSpacing, surfaceSecondaryColor, borderWidth)
            isClickable = false
            updateIcon(false, data)
        } else {
            ViewUtils.applyAlpha(this, 1f)
            imageView?.let { ViewUtils.setSaturation(it, 1f) }
            isClickable = true

            // Defaults are overridden per field by the config; a border width of 2 passes through
            // dpToPxInt.
            var currentBorderWidth = borderWidth
            var currentCornerRadius = baseSpacing
            if (data != null && data.isSelected == true) {
                val bgColor = ViewUtils.getColorFromData(context, data.colorConfig?.selectedBgColor)
                    ?: surfaceSelectionColor
                data.colorConfig?.selectedBorder?.radius?.let {
                    currentCornerRadius = ViewUtils.dpToPxFloat(it)
                }
                val borderColorData = data.colorConfig?.selectedBorder?.colors?.let {
                    // Only the first border color is used; an empty or missing list falls back to
                    // borderSelectionColor.
                    CollectionUtils.getOrNull(0, it)
                }
                val borderColor = ViewUtils.getColorFromData(context, borderColorData) ?: borderSelectionColor
                data.colorConfig?.selectedBorder?.width?.let {
                    currentBorderWidth = ViewUtils.dpToPxInt(it)
                }
                ViewUtils.setBackgroundWithBorder(this, bgColor, currentCornerRadius, borderColor, currentBorderWidth)
                updateIcon(true, data)
            } else {
                val bgColor = ViewUtils.getColorFromData(context, data?.colorConfig?.defaultBgColor)
                    ?: surfaceSecondaryColor
                data?.colorConfig?.defaultBorder?.radius?.let {
                    currentCornerRadius = ViewUtils.dpToPxFloat(it)
                }
                val borderColorData = data?.colorConfig?.defaultBorder?.colors?.let {
                    CollectionUtils.getOrNull(0, it)
                }
                // Without a configured color, the border matches the default background, so it
                // blends in.
                val borderColor = ViewUtils.getColorFromData(context, borderColorData) ?: surfaceSecondaryColor
                data?.colorConfig?.defaultBorder?.width?.let {
                    currentBorderWidth = ViewUtils.dpToPxInt(it)
                }
                ViewUtils.setBackgroundWithBorder(this, bgColor, currentCornerRadius, borderColor, currentBorderWidth)
                updateIcon(false, data)
            }
        }
    }

    /**
     * Only the selected state shows the icon; every other state hides it with GONE.
     */
    fun updateIcon(shouldShow: Boolean, data: V4ImageTextSnippetType14Data?) {
        topRightIcon?.apply {
            if (shouldShow) {
                visibility = View.VISIBLE
                StaticViewBinder.bindIcon(this, data?.topRightIcon)
                // Clipping is deferred to a posted task that runs after the current one.
                post {
                    clipToOutline = true
                }
            } else visibility = View.GONE
        }
    }

    fun applySelection(shouldShow: Boolean) {
        // The flag is written onto the bound item itself, so a later setData with that same object
        // keeps the selection.
        data?.isSelected = shouldShow
        setUiBasedOnState(data)
    }

    override fun setData(data: V4ImageTextSnippetType14Data?) {
        this.data = data
        // A null item is stored, but the views keep whatever they last displayed.
        data ?: return

        setImages(data)
        setTitle(data)
        setUiBasedOnState(data)
    }
}
