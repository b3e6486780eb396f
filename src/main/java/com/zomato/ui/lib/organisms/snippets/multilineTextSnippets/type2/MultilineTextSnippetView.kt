/*
 * Renders a MultilineTextSnippetDataType2 as a card whose content is rebuilt in code inside the
 * inflated itemsContainer on every setData call. The card content runs top to bottom: an optional
 * top sticky container and its divider, then for each item an optional top separator, a block
 * holding a horizontal row and a column of vertical subtitles, and an optional bottom separator. A
 * divider and an optional bottom sticky container close the list. setData stores currentData
 * before building anything, because the divider, the sticky container and the item padding all
 * read currentData.separator to choose between wider spacing and femto spacing. Taps on the card
 * and on sticky-container buttons go to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageViewUtils

/**
 * The interaction is called through safe calls. When it is left at its null default, card taps and
 * button taps still run their listeners but reach no handler.
 */
class MultilineTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultilineTextSnippetInteraction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType2> {
    /**
     * Holds the last non-null data passed to setData. createDividerSeparator,
     * createStickyContainerView and the item builder read it while views are being built, so it
     * must be assigned before the rebuild starts. A null setData leaves both this value and the
     * existing views as they were.
     */
    var currentData: MultilineTextSnippetDataType2? = null
    /**
     * Serves as the item's horizontal padding when no card separator is set, as the width and
     * height of the square left image, and as the first and last item margin.
     */
    private val pageSidePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_page_side, context)
    private val size14 = ViewUtils2.getDimenPixels(R.dimen.size14, context)

    private val itemsContainer: LinearLayout
    /**
     * Used as the fallback card elevation and radius in setData, and as the side and bottom
     * padding of each vertical subtitle.
     */
    private val femtoSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_femto, context)

    interface MultilineTextSnippetInteraction {
        fun onMultilineType2SnippetClick(multilineTextSnippetDataType2: MultilineTextSnippetDataType2?)

        fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // The layout is attached to this card, so ll_items must exist in
        // layout_multiline_snippet_type_2 for the lookup below. The radius and elevation set here
        // are only initial values, because setData overwrites both.
        inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        itemsContainer = findViewById(R.id.ll_items)
        // Turning off clipping lets children and their shadows draw outside their own bounds and
        // the card padding.
        clipChildren = false
        clipToPadding = false
        radius = ViewUtils2.getDimenPixels(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = ViewUtils2.getDimenPixels(R.dimen.corner_radius_micro, context).toFloat()
        strokeWidth = ViewUtils2.getDimenPixels(R.dimen.dimen_point_seven, context)
    }

    /**
     * Builds a per-item separator from the item config. A type of "thick" or "dashed" is mapped to
     * its integer style, and a null or unknown type falls back to 0. The colour falls back to
     * sushi_grey_200 when the colour data does not resolve. The separator gets page-side
     * horizontal margins and mini vertical margins.
     */
    private fun createSeparator(separator: SnippetConfigSeparator): ZSeparator {
        return ZSeparator(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setSeparatorColor(
                ViewUtils2.resolveColorData(
                    this.context,
                    separator.colorData
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            )

            setZSeparatorType(
                when (separator.snippetConfigSeparatorType?.type) {
                    "thick" -> 5
                    "dashed" -> 4
                    else -> 0
                }
            )

            ViewUtils2.setMarginsFromResources(
                this,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini
            )
        }
    }

    /**
     * Builds the divider between a sticky container and the items. Its height equals the card
     * strokeWidth, so the divider is as thick as the card border. Only the top divider
     * (isAboveOfParent true), and only when currentData has a separator, takes the separator's own
     * style with extra margins. In every other case it is a plain type-0 line in strokeColor with
     * femto margins.
     */
    private fun createDividerSeparator(isAboveOfParent: Boolean) = ZSeparator(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            strokeWidth
        )

        // strokeColor is read here, and setData assigns it before any divider is created, so the
        // divider matches the border colour of the current data.
        currentData?.separator?.let {
            if (isAboveOfParent) {
                ViewUtils2.bindSeparatorType(this, it)
                ViewUtils2.setMarginsDefaults(
                    view = this,
                    start = R.dimen.sushi_spacing_extra,
                    end = R.dimen.sushi_spacing_extra
                )

            } else {
                separatorType = 0
                setSeparatorColor(strokeColor)
                ViewUtils2.setMarginsDefaults(
                    view = this,
                    start = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto
                )
            }
        } ?: apply {
            separatorType = 0
            setSeparatorColor(strokeColor)
            ViewUtils2.setMarginsDefaults(
                view = this,
                start = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_femto
            )
        }
    }

    /**
     * Inflates a fresh sticky layout for each call. The layout is not attached to a parent, so its
     * layout params are set by hand below. The same builder serves both topContainer and
     * bottomContainer, and only the divider placed next to the result differs between them.
     */
    private fun createStickyContainerView(container: MultilineTextType2StickyContainer): View {
        val stickyContainer = LayoutInflater.from(context)
            .inflate(R.layout.layout_multiline_sticky_container, null, false)

        val button: ZButton = stickyContainer.findViewById(R.id.button)
        val image: ZRoundedImageView = stickyContainer.findViewById(R.id.image)
        val subtitle1: ZTextView = stickyContainer.findViewById(R.id.subtitle1)
        val subtitle2: ZTextView = stickyContainer.findViewById(R.id.subtitle2)
        val subtitle3: ZTextView = stickyContainer.findViewById(R.id.subtitle3)
        val title: ZTextView = stickyContainer.findViewById(R.id.title)

        stickyContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        stickyContainer.apply {
            // The background falls back to sushi_blue_100 when bgColor does not resolve.
            setBackgroundColor(
                ViewUtils2.resolveColorData(stickyContainer.context, container.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_100)
            )
        }

        image.apply {
            // The image is sized from its data, with size_40 by dimen_14 as the default width and
            // height resources.
            ImageViewUtils.resizeImageToData(
                imageView = this, imageData = container.imageData,
                defaultWidth = R.dimen.size_40,
                defaultHeight = R.dimen.dimen_14
            )

            ViewUtils2.loadImageOrHide(
                this,
                container.imageData,
                null
            )
        }

        // Title and the first two subtitles share one text style and the grey 700 colour. The
        // third subtitle uses its own font value and the default text colour attribute.
        title.apply {
            ViewUtils2.bindTextView(
                this,
                TextData3.factory.fromTextModel(
                    fontValue = 23,
                    textData = container.titleData,
                    color = R.color.sushi_grey_700
                )
            )
            gravity = ViewUtils2.getGravityFromAlignment(container.titleData?.alignment)
        }

        subtitle1.apply {
            ViewUtils2.bindTextView(
                this,
                TextData3.factory.fromTextModel(
                    fontValue = 23,
                    textData = container.subtitleData,
                    color = R.color.sushi_grey_700
                )
            )
        }

        subtitle2.apply {
            ViewUtils2.bindTextView(
                this,
                TextData3.factory.fromTextModel(
                    fontValue = 23,
                    textData = container.subtitle2Data,
                    color = R.color.sushi_grey_700
                )
            )
        }

        subtitle3.apply {
            ViewUtils2.bindTextView(
                this,
                TextData3.factory.fromTextModel(
                    fontValue = 11,
                    textData = container.subtitle3Data,
                    colorAttr = R.attr.color_text_default
                )
            )
        }

        button.updateVisibility(container.button, R.dimen.dimen_0)

        // The typeface is assigned only on API 26 and above. Below that the button keeps the font
        // from its layout. The okra_regular font is used when the button, its font, or the
        // resolved typeface is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            button.typeface = container.button?.font?.let { ViewUtils2.getFontTypeface(it, stickyContainer.context) }
                ?: ResourcesCompat.getFont(stickyContainer.context, R.font.okra_regular)
        }

        // The tap forwards container.button to the interaction, and that value may be null when
        // the container has no button.
        ViewUtils2.setLazyTrackedClickListener(
            view = button,
            trackingData = { container.button },
            clickListener = {
                interaction?.onMultilineType2BottomContainerButtonClick(container.button)
            }
        )

        // The margins follow the same separator choice as the item padding. With a card separator
        // the title and button get micro margins, and without one they get femto margins.
        if (currentData?.separator != null) {
            ViewUtils2.setMarginsDefaults(
                view = title,
                start = R.dimen.sushi_spacing_micro,
                top = R.dimen.sushi_spacing_micro
            )
            ViewUtils2.setMarginsDefaults(
                view = button,
                end = R.dimen.sushi_spacing_micro
            )
        } else {
            ViewUtils2.setMarginsDefaults(
                view = title,
                start = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto
            )
            ViewUtils2.setMarginsDefaults(
                view = button,
                end = R.dimen.sushi_spacing_femto
            )
        }


        return stickyContainer
    }

    /**
     * A width of zero with weight 1 makes the title and the subtitle split the row space left
     * after the image and the count badge equally. The alignment argument places the text inside
     * its share. For example, the title is aligned to the start and the subtitle to the end.
     */
    private fun createTitleTextView(
        titleData: TextData2,
        textSize: Int,
        textColor: Int,
        alignment: Int,
    ) = ZTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )
        gravity = alignment
        compoundDrawablePadding =
            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context)

        ViewUtils2.bindTextView(
            this,
            TextData3.factory.fromTextModel(
                fontValue = textSize,
                textData = titleData,
                color = textColor
            ),
        )
    }

    /**
     * A null argument returns at once and keeps the previous views. Otherwise every child is
     * removed and the card is rebuilt. For example, data with a topContainer, two items without
     * config separators and a bottomContainer yields six children: sticky, divider, item, item,
     * divider, sticky.
     */
    override fun setData(data: MultilineTextSnippetDataType2?) {
        if (data == null) {
            return
        }
        currentData = data
        itemsContainer.removeAllViews()
        currentData?.apply {
            // The border colour falls back to sushi_grey_300 when it does not resolve. It must be
            // set before the divider separators are created, because they copy strokeColor.
            strokeColor = ViewUtils2.resolveColorData(context, cardBorderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
            setCardBackgroundColor(
                ViewUtils2.resolveColorData(context, cardBgColor) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            topContainer?.let {
                itemsContainer.addView(createStickyContainerView(it))
                itemsContainer.addView(createDividerSeparator(true))
            }

            // Each item adds up to three children in order: its optional top separator, its
            // content block and its optional bottom separator.
            items?.forEachIndexed { index, it ->

                it.config?.topSeparator?.let {
                    itemsContainer.addView(createSeparator(it))
                }

                val item = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Without a card separator the item uses page-side horizontal padding and
                    // micro vertical padding. With a separator it uses extra horizontal padding
                    // and mini vertical padding.
                    if (currentData?.separator == null) {
                        this.setPadding(
                            pageSidePadding,
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, this.context),
                            pageSidePadding,
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, this.context)
                        )
                    } else {
                        this.setPadding(
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_extra, this.context),
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, this.context),
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_extra, this.context),
                            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_mini, this.context)
                        )
                    }

                }

                // Lays out from start to end the optional left image, the optional count badge,
                // the title and the subtitle, all centred vertically. Absent parts are skipped, so
                // the weighted texts absorb the freed space.
                val item1row1 = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL

                    if (it.leftImage != null) {
                        val leftImageView = ZRoundedImageView(context).apply {
                            // The image is a square whose side equals pageSidePadding, followed by
                            // a macro gap before the next view.
                            layoutParams = LinearLayout.LayoutParams(pageSidePadding, pageSidePadding).apply {
                                marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            }
                        }

                        ViewUtils2.loadImageOrHide(leftImageView, it.leftImage, null)

                        addView(leftImageView)
                    }


                    // The badge is built only when dishCountView carries title data. It is a
                    // rounded green rectangle with a darker green stroke and a minimum width of
                    // size_20, so short counts still get a fixed-width pill.
                    if (it.dishCountView?.titleData != null) {
                        val countView = ZTextView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            }
                            background = GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(context.resources.getColor(R.color.sushi_green_100))
                                cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                                setStroke(
                                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                                    context.resources.getColor(R.color.sushi_green_600)
                                )
                            }
                            minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_20)
                            setPadding(
                                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), context.resources.getDimensionPixelOffset(
                                    R.dimen.sushi_spacing_micro
                                ),
                                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), context.resources.getDimensionPixelOffset(
                                    R.dimen.sushi_spacing_micro
                                )
                            )
                        }
                        ViewUtils2.bindTextView(
                            countView,
                            TextData3.factory.fromTextModel(
                                13,
                                textData = it.dishCountView.titleData
                            )
                        )

                        addView(countView)
                    }

                    if (it.titleData != null) {
                        addView(createTitleTextView(it.titleData!!, 13, R.color.sushi_grey_700, Gravity.START or Gravity.CENTER_VERTICAL))
                    }

                    if (it.subtitleData != null) {
                        addView(createTitleTextView(it.subtitleData!!, 35, R.color.sushi_black, Gravity.END))
                    }
                }

                // Stacks each vertical subtitle as its own full-width text view with mini top
                // padding. A null list leaves this column empty.
                val item1row2 = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    it.verticalSubtitles?.forEach {
                        val subTitleView = ZTextView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )


                            setPadding(
                                femtoSpacing,
                                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                                femtoSpacing,
                                femtoSpacing
                            )
                        }

                        ViewUtils2.bindTextView(
                            subTitleView,
                            TextData3.factory.fromTextModel(
                                13,
                                textData = it
                            )
                        )

                        addView(subTitleView)
                    }
                }
                item.addView(item1row1)
                item.addView(item1row2)

                // The first item gets an extra top margin and the last item an extra bottom
                // margin: macro and extra when a card separator exists, pageSidePadding otherwise.
                // With one item the index is 0, and size minus 1 is also 0, so both margins apply.
                item.apply {
                    if (index == 0) {
                        val topMargin =
                            if (currentData?.separator != null) context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else pageSidePadding
                        ViewUtils2.setMargins(this, top = topMargin)
                    }

                    if (index == (items?.size?.minus(1))) {
                        val bottomMargin =
                            if (currentData?.separator != null) context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else pageSidePadding
                        ViewUtils2.setMargins(this, bottom = bottomMargin)
                    }
                }

                itemsContainer.addView(item)

                it.config?.bottomSeparator?.let {
                    itemsContainer.addView(createSeparator(it))
                }
            }

            // The divider is added before the bottom container, mirroring the top, where it
            // follows the sticky container.
            bottomContainer?.let {
                itemsContainer.addView(createDividerSeparator(false))
                itemsContainer.addView(createStickyContainerView(it))
            }

            // The elevation comes from cardUIData and falls back to femtoSpacing. The radius
            // prefers cardUIData.radius, then cornerRadius, then femtoSpacing. For example, a
            // cornerRadius of 8 with no cardUIData becomes 8 dp converted to pixels.
            val elevationVal =  cardUIData?.elevation ?: femtoSpacing.toFloat()
            val radius =  cardUIData?.radius ?: (cornerRadius?.let { ViewUtils2.dpIntToPixels(it) }?.toFloat() ?: femtoSpacing.toFloat())

            cardElevation = elevationVal
            // The local radius shadows the card property inside this apply block, so the property
            // has to be reached through the qualified this.
            this@MultilineTextSnippetView.radius = radius
            // Padding from layoutConfigData is applied to the items container, not to the card, so
            // it insets all the rebuilt rows together.
            ViewUtils2.setPaddingFromConfig(itemsContainer, layoutConfigData)

        }

        // The listener passes currentData as it is at tap time, which is the latest bound data.
        // When clickAction is null the card is only marked not clickable.
        if (data.clickAction != null) {
            setOnClickListener {
                interaction?.onMultilineType2SnippetClick(currentData)
            }

        } else {
            isClickable = false
        }
    }
}
