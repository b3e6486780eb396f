/*
 * Renders a selectable card with a main image, a small bottom-left image, a title, a subtitle and
 * an optional top-right tag, all bound from V4ImageTextSnippetDataType13 through setData. setData
 * stores the data in snippetData first and then runs the image, text, tag and background binders
 * in turn. The image and background binders read that stored field, so it must be set before they
 * run. A tap on the whole card runs the data's clickAction, and a tap on the main image runs the
 * tag's clickAction. Selection changes only the card's background, border and padding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.applyFallbackRatio

class ImageTextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ImageTextSnippetListener? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<V4ImageTextSnippetDataType13> {

    /**
     * Looked up once in init from the inflated layout; each is nullable, so every use goes through
     * a safe call.
     */
    val titleView: StaticTextView?
    val subtitleView: StaticTextView?
    val imageView: ZRoundedImageView?
    val bottomLeftImageView: ZRoundedImageView?
    val topRightTag: ZTag?
    private val borderWidth: Int = ViewUtils.getDimensionPixels(R.dimen.dimen_point_five, context)
    /**
     * Fallback corner radius for the selected card and for the main image when the data gives
     * none.
     */
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)
    /**
     * Tag styling values; the tag's background and border colours fall back to these when its data
     * colours do not resolve.
     */
    private val tagCornerRadius = context.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat()
    private val tagBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    private val tagBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_BRAND_ONLY_LIGHT)
    private val tagBorderColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_BRAND)
    private val tagPaddingVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val tagPaddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Defaults for the selected state, each replaced by the data's bgColor or first border colour
     * when that resolves.
     */
    private val selectedBorderColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_SELECTION)
    private val selectedBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
    /**
     * Unselected cards always use this colour, and any data colours are ignored in that state.
     */
    private val unselectedBgColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    /**
     * Last data passed to setData; the click listeners read it at tap time, so they act on the
     * current binding after the view is reused.
     */
    var snippetData: V4ImageTextSnippetDataType13? = null

    init {
        // Inflating attaches the layout's children to this FrameLayout, so it must come before the
        // findViewById calls.
        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_13, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        imageView = findViewById(R.id.image)
        bottomLeftImageView = findViewById(R.id.bottom_left_image)
        topRightTag = findViewById(R.id.top_right_tag)
        // A tap before the first non-null setData does nothing, because snippetData is still null.
        this.setOnClickListener {
            this.snippetData?.let {
                ActionItemData.handleActions(
                    context,
                    clickAction = it.clickAction,
                    this
                )
            }
        }
        // Tapping the image runs the top-right tag's clickAction with the tag view passed in, and
        // does nothing when the data has no tag.
        imageView?.setOnClickListener {
            this.snippetData?.topRightTag?.let {
                ActionItemData.handleActions(context, it.clickAction, topRightTag)
            }
        }
    }

    /**
     * Takes the selection flag from the argument but the colour, radius and border from
     * snippetData; setData sets both to the same object. A null isSelected counts as unselected.
     * Example: a selected item with no bgColor and no border gets selectedBgColor,
     * defaultCornerRadius, selectedBorderColor and borderWidth.
     */
    private fun setBackgroundData(type: V4ImageTextSnippetDataType13) {
        if (type.isSelected == true) {
            ViewUtils.applyBackground(
                this,
                bgColor = ViewUtils.resolveColor(context, snippetData?.bgColor) ?: selectedBgColor,
                cornerRadius = snippetData?.cornerRadius?.let { ViewUtils.integerToPx(it) }
                    ?: defaultCornerRadius,
                borderColor = ViewUtils.resolveColor(
                    context,
                    snippetData?.border?.colors?.firstOrNull()
                ) ?: selectedBorderColor,
                borderWidth = snippetData?.border?.width?.let { ViewUtils.floatToIntPx(it) }
                    ?: borderWidth
            )
            ViewUtils.setPaddingFromDimens(
                this,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
        } else {
            // Sets radius, border and padding explicitly so a reused view that was selected does
            // not keep its selected styling.
            ViewUtils.applyBackground(
                this,
                bgColor = unselectedBgColor,
                cornerRadius = 0f,
                borderColor = ViewUtils.getColorFromToken(
                    context,
                    ColorToken.COLOR_BASE_TRANSPARENT
                ),
                borderWidth = 0
            )
            ViewUtils.setPaddingFromDimens(
                this,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * The corner radius comes from the image's own border radius, converted to pixels, and falls
     * back to defaultCornerRadius.
     */
    private fun setImages(type: V4ImageTextSnippetDataType13?) {
        imageView?.setCornerRadius(
            type?.image?.border?.radius?.let { ViewUtils.floatToPx(it) }
                ?: defaultCornerRadius)
        // Adjusts the image data before setImageData reads it, so this call has to stay above that
        // line.
        type?.image
            ?.applyFallbackRatio(snippetData?.visibleCards, 1f)
        ViewUtils.setImageData(imageView, type?.image, null)
        ViewUtils.setImageDimensions( // (view, image, ratio, dimen): the sizing helper
            bottomLeftImageView,
            type?.bottomLeftImage,
            1f,
            R.dimen.sushi_spacing_extra
        )
        ViewUtils.setImageData(bottomLeftImageView, type?.bottomLeftImage, null)
    }

    private fun setTitleSubtitle(type: V4ImageTextSnippetDataType13?) {
        // The title falls back to two lines when lineCount is absent and to the color_text_default
        // attribute for its colour.
        titleView?.apply {
            StaticViewBinder.bindText(
                this, ZTextData.fromTextModel(
                    type = 21,
                    textModel = type?.title,
                    fallbackColorResId = R.attr.color_text_default,
                    maxLines = type?.title?.lineCount ?: 2
                )
            )
        }
        // The subtitle also falls back to two lines, with the color_base_grey_500 attribute as its
        // fallback colour.
        subtitleView?.apply {
            val configType = ZTextData.fromTextModel(
                type = 20,
                textModel = type?.subtitle,
                fallbackColorResId = R.attr.color_base_grey_500,
                maxLines = type?.subtitle?.lineCount ?: 2
            )
            StaticViewBinder.bindText(this, configType)
        }
    }

    /**
     * The parameter shadows the snippetData field. The tag is shown and styled only when its title
     * text is non-empty; a missing tag or a blank title sets it GONE.
     */
    private fun setTopTag(snippetData: V4ImageTextSnippetDataType13?) {
        var tagData = snippetData?.topRightTag
        tagData = tagData.takeIf { it?.title?.text.isNullOrEmpty().not() }
        if (tagData == null || snippetData == null) {
            topRightTag?.visibility = View.GONE
        } else {
            topRightTag?.apply {
                // Binds the unfiltered tag, which by this point is known to have title text.
                bindTagIfTextPresent(snippetData.topRightTag)
                setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical
                )
                val bgColor =
                    ViewUtils.resolveColor(context, tagData.bgColor) ?: tagBgColor
                val borderColor =
                    ViewUtils.resolveColor(context, tagData.borderColor)
                        ?: tagBorderColor
                ViewUtils.applyBackground(
                    this,
                    bgColor = bgColor,
                    cornerRadius = tagCornerRadius,
                    borderWidth = tagBorderWidth,
                    borderColor = borderColor
                )
            }
        }
    }

    /**
     * Null data returns at once and leaves the previous binding on screen. The binders run after
     * snippetData is assigned because setImages and setBackgroundData read the field.
     */
    override fun setData(data: V4ImageTextSnippetDataType13?) {
        data ?: return
        this.snippetData = data
        setImages(data)
        setTitleSubtitle(data)
        setTopTag(data)
        setBackgroundData(data)
    }

    interface ImageTextSnippetListener

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
