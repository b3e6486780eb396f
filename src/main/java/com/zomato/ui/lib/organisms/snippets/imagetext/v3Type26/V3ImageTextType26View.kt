/*
 * Renders one type 26 image-text snippet as a card in one of two layouts: a compact overlay
 * container holding a single red subtitle, or the full content view with left and right images, a
 * title (optionally with icons), a subtitle, a tag and an optional bottom button. setData picks
 * the layout by whether the data carries an overlayContainer, binds the chosen views, then sizes
 * the card and draws its elevation, background and border. The click listeners are attached once
 * in init and read the data property when a click happens, so each callback reports whichever data
 * was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.utils.ViewUtils2
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getColorForToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.parseMarkdownTextDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setAspectRatio
import com.zomato.ui.atomiclib.utils.ViewUtils2.setLayoutMargins
import com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewSizeAndMargins

/**
 * interaction receives every click callback and, being a var, can be swapped after construction;
 * viewWidth is only handed to the sizing helpers at the end of setData.
 */
class V3ImageTextType26View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: V3ImageTextInteraction? = null,
    var viewWidth: Int = 1
) : MaterialCardView(context, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType26> {

    /**
     * Only setData writes this, and the click listeners read it lazily, so it must hold the item
     * currently on screen.
     */
    var data: V3ImageTextSnippetDataType26? = null
        private set

    /** The [interaction], under the name the shared click listener reports the bottom button to. */
    val bottomButtonListener: V3ImageTextInteraction?
        get() = interaction

    /**
     * The full content layout, shown only when the data has no overlayContainer; its click reports
     * the whole data object.
     */
    private val rootView: View
    private val separator: View
    private val space: Space
    private val overlayContainer: View
    private val subtitle2View: ZTextView
    private val subtitle1View: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val imageContainer: ZRoundedImageView
    private val centerButton: ZButton
    private val rightImage: ZRoundedImageView

    /**
     * The layout must be inflated into this card before any findViewById below can find the
     * children.
     */
    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_26, this)
        this.rootView = findViewById(R.id.root)
        this.separator = findViewById(R.id.seperator)
        this.space = findViewById(R.id.space)
        overlayContainer = findViewById(R.id.overlay_container)
        subtitle2View = findViewById(R.id.subtitle2TextView)
        subtitle1View = findViewById(R.id.subtitle1TextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        titleView = findViewById(R.id.title)
        imageContainer = findViewById(R.id.imageContainer)
        centerButton = findViewById(R.id.center_button)
        rightImage = findViewById(R.id.right_image)
        // Default elevation; setData later lowers it or restores this same value depending on
        // shouldHideShadow.
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        // Outline ambient and spot shadow colours can only be set on API 28 (P) and above, so
        // older devices keep the system shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.sushi_grey_600))
            setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.sushi_grey_600))
        }
        // Nothing fires unless the bottom button has a clickAction; the tracking event is then
        // logged for the button, not for the snippet.
        centerButton.setOnClickListener {
            data?.bottomButton?.clickAction?.let {
                interaction?.onV3ImageTextType26BottomButtonClicked(it)
                data?.clickTrackingData?.onClickEvents(data?.bottomButton)
            }
        }
        overlayContainer.setOnClickListener {
            data?.overlayContainer?.actionData?.let {
                interaction?.onItemClicked(it)
            }
        }
        // The clickAction is only checked for presence; the callback and the tracking event both
        // receive the whole data object.
        rootView.setOnClickListener {
            data?.clickAction?.let {
                interaction?.onV3ImageTextType26Click(data)
                data?.clickTrackingData?.onClickEvents(data)
            }
        }
        // Lets child views draw outside the card's own bounds instead of being clipped.
        clipChildren = false
    }

    /**
     * On null the field is cleared and the method returns, so the views keep their previous
     * content while every listener becomes a no-op.
     */
    override fun setData(data: V3ImageTextSnippetDataType26?) {
        this.data = data
        if (data == null) return
        // In the overlay branch only the overlay subtitle is bound; the content views are just
        // hidden, not reset.
        if (data.overlayContainer != null) {
            rootView.visibility = View.GONE
            overlayContainer.visibility = View.VISIBLE
            subtitle2View.bindTextData(ZTextData.create(11, data.overlayContainer?.subtitleData, textColorRes = R.color.sushi_red_500))
        } else {
            rootView.visibility = View.VISIBLE
            overlayContainer.visibility = View.GONE
            // Sets the aspect ratio from the image data, with 1.0 and the given dimension as
            // fallbacks, before loading, and hides the view when there is nothing to load.
            imageContainer.setAspectRatio(data.imageData, 1.0f, R.dimen.dimen_16)
            imageContainer.loadImageOrHide(data.imageData, null)
            rightImage.setAspectRatio(data.rightImageData, 1.0f, R.dimen.size_30)
            rightImage.loadImageOrHide(data.rightImageData, null)
            // Plain titles go through the standard binder; a title with a start or end icon is
            // assembled by hand because the icons must be embedded in the text.
            if (this.data?.titleData?.iconStart == null && this.data?.titleData?.iconEnd == null) {
                titleView.bindTextData(ZTextData.create(14, this.data?.titleData, textColorAttr = R.attr.color_text_default))
            } else {
                // Title with icons is built as a single styled text
                titleView.visibility = View.VISIBLE
                val textViewTextColor = resolveColorData(context, this.data?.titleData?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_black)
                // The start icon's colour wins over the end icon's; with neither set, icons share
                // the title text colour.
                val iconColor =
                    resolveColorData(context, this.data?.titleData?.iconStart?.color ?: this.data?.titleData?.iconEnd?.color)
                        ?: textViewTextColor
                // Falls back to text type 14 when the title has no textSize, the same default the
                // plain binding path uses.
                val textViewType = this.data?.titleData?.textSize?.let { buildTextSize(it) } ?: 14
                // toString drops any spans produced by the markdown parse, so only the plain
                // characters reach the icon builder.
                val titleText = parseMarkdownTextDefaults(context, this.data?.titleData?.text).toString()
                val iconEndCode = this.data?.titleData?.iconEnd?.trimmedCode
                val iconStartCode = this.data?.titleData?.iconStart?.trimmedCode
                val iconSize = ZTextView.getTextSizeForType(textViewType, context.resources).toFloat()
                titleView.text = ViewUtils2.createTextWithIcons(
                    titleView.context,
                    titleText,
                    iconColor,
                    iconEndCode,
                    iconStartCode,
                    iconSize,
                    true,
                    intArrayOf(iconColor),
                    FloatArray(0),
                    false // icons not baseline-aligned (the built builder's last option)
                )
                // Recomputes the same text type as textViewType, so the view's text size matches
                // the size the icons were built at.
                titleView.setTextViewType(this.data?.titleData?.textSize?.let { buildTextSize(it) } ?: 14)
                titleView.setTextColor(textViewTextColor)
            }
            subtitleView.bindTextData(ZTextData.create(22, data.subtitleData, textColorRes = R.color.sushi_grey_500))
            // The tag's title decides whether the tag view appears at all; a tag without a title
            // is hidden.
            when (val subtitle2Data = data.tag?.title) {
                null -> subtitle1View.visibility = View.GONE
                else -> {
                    subtitle1View.bindTextData(ZTextData.create(10, subtitle2Data, textColorRes = R.color.sushi_white))
                    (subtitle1View.layoutParams as? LinearLayout.LayoutParams)?.gravity = getGravityFromAlignment(data.tag?.alignment)
                    val subtitleLayoutConfigData = data.subtitle1LayoutConfigData
                    // One config object drives both margins and padding; only when it is absent do
                    // the separate start-margin and padding defaults apply.
                    setLayoutMargins(subtitle1View, subtitleLayoutConfigData ?: LayoutConfigData(marginStart = R.dimen.sushi_spacing_micro))
                    setPaddingFromConfig(subtitle1View, subtitleLayoutConfigData ?: LayoutConfigData(
                        paddingStart = R.dimen.size_3,
                        paddingEnd = R.dimen.sushi_spacing_micro,
                        paddingTop = R.dimen.sushi_spacing_micro,
                        paddingBottom = R.dimen.sushi_spacing_micro
                    ))
                }
            }
            // This runs outside the tag branch, so a hidden tag view still gets a background,
            // falling back to black when no tag colour resolves.
            val tagBgColor = subtitle1View.context?.let { fetchedContext -> resolveColorData(fetchedContext, data.tag?.bgColor) } ?: resources.getColor(R.color.sushi_black)
            // The tag cornerRadius is given in dp; for example 4 becomes 4dp in pixels, otherwise
            // the micro corner dimension is used.
            val tagCornerRadius = this.data?.tag?.cornerRadius?.let { radius -> radius.dpIntToPixels().toFloat() } ?: resources.getDimension(R.dimen.corner_radius_micro)
            val tagBorderColor = context?.let { fetchedContext -> resolveColorData(fetchedContext, data.tag?.borderColor) } ?: resources.getColor(R.color.sushi_black)
            subtitle1View.setSolidBackgroundWithDefaults(tagBgColor, tagCornerRadius, tagBorderColor, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            setBackgroundColor(resolveColorData(imageContainer.context, data.bgColor) ?: resources.getColor(R.color.z_color_background))
            // Button, separator and space are shown or hidden together, so no separator is left
            // without a button below it.
            if (data.bottomButton != null) {
                with(centerButton) {
                    visibility = View.VISIBLE
                    separator.visibility = View.VISIBLE
                    space.visibility = View.VISIBLE
                    centerButton.bindData(data.bottomButton)
                }
            } else {
                with(centerButton) {
                    visibility = View.GONE
                    separator.visibility = View.GONE
                    space.visibility = View.GONE
                }
            }
        }
        // Runs for both layouts: with visibleCards, say 2.5, the card is sized from that fraction
        // of viewWidth with height -1; otherwise from the items-per-screen dimension.
        data.visibleCards?.let {
            setViewSizeAndMargins(this, it.toFloat(), viewWidth, viewHeight = -1)
        } ?: setViewDimensions(this, R.dimen.items_per_screen_image_text_type_41, viewWidth)
        // Both branches set elevation because setData can run again on the same view, and a
        // lowered value must not carry over to the next item.
        if (this.data?.shouldHideShadow == true) {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        } else {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        }
        // The card fill always uses the primary surface token; only the corner radius and the
        // border come from the data.
        val bgColor = getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = data.cornerRadius?.let { it.dpIntToPixels().toFloat() }
            ?: resources.getDimension(R.dimen.v1_type10_corner_radius)
        // Only the first border colour is used, read with safeGet at index 0; grey 200 applies
        // when there is none.
        val borderColor = context?.let { fetchedContext ->
            resolveColorData(
                fetchedContext,
                data.border?.colors?.let { colors -> safeGet(0, colors) }
            )
        } ?: resources.getColor(R.color.sushi_grey_200)
        // The border width is converted from dp to pixels; the pico spacing is the fallback.
        val borderWidth = data.border?.width?.dpToPixels() ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        setSolidBackgroundWithDefaults(bgColor, cornerRadius, borderColor, borderWidth)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
