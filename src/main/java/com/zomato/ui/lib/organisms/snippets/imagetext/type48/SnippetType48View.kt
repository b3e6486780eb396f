/*
 * Shows a SnippetType48Data as a card with a left image or icon glyph, a title, two subtitles, an
 * optional row of rating snippets and a background image. The init block inflates the layout,
 * caches each child view and installs one click listener. setData then fills every child from the
 * given data and keeps that data in snippetData, which the listener reads when tapped. When the
 * data turns decoration off, the view draws its own padded, rounded, bordered background;
 * otherwise padding and backgrounds are cleared.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.applySpacing
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize as getTextType
import com.zomato.ui.atomiclib.utils.ViewUtils2.intDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData
import com.zomato.ui.atomiclib.utils.setIconSpacingTextAndIcon
import com.zomato.ui.atomiclib.utils.setModel
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setCornerRadiiBackground as setViewBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SnippetType48View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, set, defStyleAttr), DataBindable<SnippetType48Data> {

    var interaction: Interaction? = null
    /**
     * Last value given to setData, possibly null; the click listener reads it at tap time rather
     * than capturing it.
     */
    var snippetData: SnippetType48Data? = null

    val leftIconView: ZIconFontTextView
    val leftImageView: ZRoundedImageView
    val subtitleView: StaticTextView
    val subtitle2View: ZTextView
    val titleView: ZTextView
    val ratingView: RatingSnippetItem
    val bgImageView: ZRoundedImageView
    val rootContainer: ConstraintLayout
    /**
     * Default left image edge in pixels, from size_54, used when the image has no height.
     */
    val leftImageSize: Int

    init {
        // Inflating into this view must come before the findViewById calls below, which would
        // otherwise find nothing.
        View.inflate(context, R.layout.layout_image_text_snippet_type_48, this)
        leftIconView = findViewById(R.id.left_icon)
        leftImageView = findViewById(R.id.left_image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        ratingView = findViewById(R.id.rating)
        bgImageView = findViewById(R.id.bg_image)
        rootContainer = findViewById(R.id.snippet_48_root_container)

        // Taps with no Interaction set do nothing; before any setData both arguments are null.
        setOnClickListener { interaction?.onSnippetType48Clicked(snippetData?.clickAction, snippetData) }
        leftImageSize = resources.getDimensionPixelSize(R.dimen.size_54)
    }

    override fun setData(data: SnippetType48Data?) {
        snippetData = data

        bgImageView.loadImage(data?.bgImage, null)

        rootContainer.also { layout ->
            if (data?.shouldUseDecoration == false) {
                // Border corner radius in dp becomes pixels; when absent, every corner uses the 12
                // dimen below.
                val cornerRadius = data.border?.cornerRadius?.let { floatDpToPx(it) }?.toFloat()

                setPaddingRes(layout,
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                    R.dimen.dimen_12
                )
                applySpacing(
                    resources.getDimensionPixelOffset(R.dimen.dimen_12),
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    bgImageView
                )

                val bgColor = getColorFromData(context, data.bgColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                // Eight values, an x and a y radius for each of the four corners, all the same.
                val cornerRadii = floatArrayOf(
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                    cornerRadius ?: resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
                )

                // Only the first border color is used; with no border or no colors the moderate
                // border token applies.
                val borderStroke = getColorFromData(context, getOrNull(0, data.border?.colors))
                    ?: getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
                // Border width in dp is converted to whole pixels; without a width the pico
                // spacing is used.
                val strokeWidth = data.border?.width?.let { floatDpToPx(it).toInt() }
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

                setViewBackground(bgColor, cornerRadii, borderStroke, strokeWidth, null, null)
            } else {
                // Clears both backgrounds so a view reused from a decorated item does not keep the
                // old border.
                bgImageView.background = null
                background = null
                setPaddingRes(layout, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
            }
        }
        with(leftImageView) {
            data?.leftImage?.also {
                // Image height in dp sets the edge used for the circle radius; without a height it
                // falls back to leftImageSize.
                val imageSize = it.height?.let { height -> intDpToPx(height) } ?: leftImageSize
                val imageCornerRadius = when (it.type) {
                    ImageShape.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    // Half the edge gives a full circle, e.g. 81 px gives radius 40 by integer
                    // division.
                    ImageShape.CIRCLE -> (imageSize / 2).toFloat()
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                requestLayout()
                setCornerRadius(imageCornerRadius)
                ViewUtils2.applyImageSize(this, it, R.dimen.size_54, R.dimen.size_54) // default 54 x 54
            }
        }
        leftImageView.loadImage(snippetData?.leftImage, null)
        leftIconView.setIconData(snippetData?.leftIcon)

        titleView.setModel(
            ZTextData.create(21, snippetData?.titleData, textColorResId = R.color.sushi_grey_900)
        )
        subtitleView.bindText(
            ZTextData.create(21, snippetData?.subtitleData, textColorResId = R.color.sushi_grey_900)
        ) // bindText hides the view when the text is empty
        // apply returns the non-null receiver, so the run block only hides subtitle2 when there is
        // no subtitle2 data.
        snippetData?.subtitle2Data?.apply {

            if (prefixIcon == null && suffixIcon == null) {
                subtitle2View.setTextData(
                    ZTextData.create(21, snippetData?.subtitle2Data, textColorResId = R.color.sushi_grey_900)
                )
            } else {
                // A prefix icon wins only when its code is not blank; otherwise the suffix icon is
                // used, and its code may still be empty.
                val isLeftIcon = prefixIcon?.trimmedCode.isNullOrBlank().not()
                val iconCode = if (isLeftIcon) prefixIcon?.trimmedCode ?: "" else suffixIcon?.trimmedCode ?: ""
                val iconSize = if (isLeftIcon) prefixIcon?.size?.toFloat()
                else suffixIcon?.size?.toFloat() ?: resources.getDimension(R.dimen.sushi_textsize_400)

                // Text size comes from the font through buildTextSize, falling back to
                // textsize_300; color falls back to grey 900, and the last argument falls back to
                // 21 when no font is set.
                subtitle2View.setIconSpacingTextAndIcon(
                    isLeftIcon,
                    iconCode,
                    text ?: "",
                    font?.let { getTextType(it) }?.toFloat()
                        ?: resources.getDimension(R.dimen.sushi_textsize_300),
                    getColorFromData(context, color)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_900),
                    iconSize,
                    font?.let { getTextType(it) } ?: 21
                )
            }
        } ?: run {
            subtitle2View.visibility = GONE
        }

        val ratingItems: List<RatingSnippetItemData>? = data?.ratingSnippets
        // An empty list still shows the rating row; only a missing list hides it.
        if (data != null && ratingItems != null) {
            with(ratingView) {
                visibility = VISIBLE
                bindRatingSnippetItems(null, ratingItems)
            }
        } else {
            with(ratingView) {
                visibility = GONE
            }
        }
    }

    /**
     * Implemented by the host to receive the main click action together with the bound data.
     */
    interface Interaction {
        fun onSnippetType48Clicked(actionItemData: ActionItemData?, snippetData: SnippetType48Data?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
