/*
 * Prepares referral scratch-card snippets for display by keeping the response entries whose
 * payload is a SnippetItem and then adjusting them in place. A first pass goes by type: it
 * restyles text snippets, marks separators that have a background, and changes image-text cards
 * depending on whether the list opens with a sticky or game snippet. If any image-text card has a
 * primary button, a second pass estimates each card's bottom-container height from font metrics
 * and button sizes. It then gives every image-text card the largest of those heights. Items come
 * back in their incoming order.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.graphics.Paint
import android.graphics.Rect
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import kotlin.math.max

class ReferralScratchCardCurator : ReferralScratchCardViewModelFactory {
    /**
     * A null input list gives an empty mutable list rather than null.
     */
    override fun curate(items: List<SnippetResponseData>?): List<SnippetItem> {
        // The safe cast drops entries whose payload is not a SnippetItem, so index i here matches
        // index i of the response list filtered by the same test, which the title lookup below
        // relies on.
        val deserializedItems = items?.mapNotNull { it.snippetData as? SnippetItem }?.toMutableList()
        // Only the first kept item is checked; a null or empty list gives false.
        val marginWhenButtonPresent = (
                getOrNull(0, deserializedItems) is StickySnippetType1Data ||
                        getOrNull(0, deserializedItems) is GameSnippetType1Data
                )

        // Set by any image-text card with a primary button, and only read after the loop to decide
        // whether the height pass runs.
        var isButtonContainer = false
        deserializedItems?.forEachIndexed { index, item ->
            when (item) {
                is ZTextViewSnippetData -> {
                    val data = item.textViewItemData
                    val layoutParams = data.layoutConfig
                    val topPadding = layoutParams.paddingTop
                    val bottomPadding = layoutParams.paddingBottom
                    // If the entry at the same index in the filtered response list holds a
                    // TextSnippetType1Data, its titleData is used; otherwise the item's current
                    // text is rebuilt.
                    data.textData = TextData3.factory.fromTextModel(
                        22,
                        (getOrNull(index, items?.filter { it.snippetData is SnippetItem })?.snippetData as? TextSnippetType1Data)?.titleData
                            ?: data.text
                    )
                    // A background sent with the item is kept; only a null one gets the default.
                    item.bgColor = item.bgColor ?: ColorData("purple", "050")
                    // The whole layout config is replaced, so of the old one only the two paddings
                    // read above survive; every other field is set to zero.
                    data.layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_macro,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        bottomPadding,
                        topPadding
                    )
                }
                is SnippetConfigSeparatorType -> {
                    // Separators without a background color are left untouched.
                    if (item.bgColor != null) {
                        item.spacingConfiguration = GestureTouchListener()
                    }
                }
                is V2ImageTextSnippetDataType40 -> {
                    // Only when the list starts with a sticky or game snippet do these cards get
                    // form encoding and lose auto-adjust.
                    if (marginWhenButtonPresent) {
                        (item.clickAction?.actionData as? ScratchCardDetailData)?.successAction?.actionData?.apply {
                            // Form encoding is applied only when the success action is an API
                            // call; other action types pass through unchanged.
                            if (this is ApiCallActionData) {
                                applyFormDataEncoding()
                            }
                        }
                        item.shouldAutoAdjust = false
                    }
                    // The flag stays true once any card sets it, no matter how many follow.
                    if (item.bottomContainer?.primaryButton != null) {
                        isButtonContainer = true
                    }
                }
            }
        }

        // When no card has a primary button this block is skipped and every card keeps its
        // existing minHeight.
        if (isButtonContainer) {
            // Tallest bottom container height, applied to every card so they line up
            var maxMinHeight = 0F
            deserializedItems?.forEach {
                if (it is V2ImageTextSnippetDataType40) {
                    // A fixed placeholder string is measured, so the estimate depends only on each
                    // text's style, never on its actual content.
                    val dummyText = ResourceUtils.getString(R.string.placeholder_text)
                    val titleBounds = Rect()
                    val titleFontPaint = Paint()
                    titleFontPaint.textSize = ViewUtils2.resolveTextSize(it.bottomContainer?.titleData?.textSize, 13)
                    titleFontPaint.typeface = ViewUtils2.getSizedTypeface(it.bottomContainer?.titleData?.textSize, 13)
                    titleFontPaint.style = Paint.Style.FILL
                    titleFontPaint.getTextBounds(dummyText, 0, dummyText.length, titleBounds)

                    val subTitleBounds = Rect()
                    val subTitleFontPaint = Paint()
                    subTitleFontPaint.textSize = ViewUtils2.resolveTextSize(it.bottomContainer?.subtitleData?.textSize, 23)
                    subTitleFontPaint.typeface = ViewUtils2.getSizedTypeface(it.bottomContainer?.subtitleData?.textSize, 23)
                    subTitleFontPaint.style = Paint.Style.FILL
                    subTitleFontPaint.getTextBounds(dummyText, 0, dummyText.length, subTitleBounds)

                    val subTitle2Bounds = Rect()
                    val subTitle2FontPaint = Paint()
                    subTitle2FontPaint.textSize =
                        ViewUtils2.resolveTextSize(it.bottomContainer?.subtitle2Data?.textSize, 11)
                    subTitle2FontPaint.typeface =
                        ViewUtils2.getSizedTypeface(it.bottomContainer?.subtitle2Data?.textSize, 11)
                    subTitle2FontPaint.style = Paint.Style.FILL
                    subTitle2FontPaint.getTextBounds(dummyText, 0, dummyText.length, subTitle2Bounds)

                    // Blank or missing text counts as zero lines; otherwise maxLines is used,
                    // defaulting to 1.
                    val titleMaxLines = if (it.bottomContainer?.titleData?.text.isNullOrBlank()) 0 else
                        (it.bottomContainer?.titleData?.maxLines ?: 1)
                    val subTitleMaxLines = if (it.bottomContainer?.subtitleData?.text.isNullOrBlank()) 0 else
                        (it.bottomContainer?.subtitleData?.maxLines ?: 1)
                    val subTitle2MaxLines = if (it.bottomContainer?.subtitle2Data?.text.isNullOrBlank()) 0 else
                        (it.bottomContainer?.subtitle2Data?.maxLines ?: 1)

                    // One line's height is descent minus ascent, where ascent is negative,
                    // multiplied by the line count; zero lines therefore add nothing.
                    val titleHeight = (titleFontPaint.fontMetrics.run { descent - ascent }) * titleMaxLines
                    val subTitleHeight = (subTitleFontPaint.fontMetrics.run { descent - ascent }) * subTitleMaxLines
                    val subTitle2Height = (subTitle2FontPaint.fontMetrics.run { descent - ascent }) * subTitle2MaxLines

                    // The subtitle's height plus a dimen_4 gap is counted whenever subtitleData
                    // exists, so a subtitle with blank text still adds the gap.
                    val titleSpacing = if (it.bottomContainer?.subtitleData != null)
                        ResourceUtils.getDimension(R.dimen.dimen_4) + subTitleHeight
                    else 0F
                    val subTitleSpacing = if (it.bottomContainer?.subtitle2Data != null)
                        ResourceUtils.getDimension(R.dimen.dimen_4) + subTitle2Height
                    else 0F
                    // Each button adds the height the helper resolves from its size and type
                    // index; an absent button adds 0.
                    val primaryButtonHeight = if (it.bottomContainer?.primaryButton != null)
                        ViewUtils2.resolveButtonHeight(
                            ResourceUtils.getContext(),
                            ViewUtils2.getSizeIndex(it.bottomContainer?.primaryButton?.size),
                            ViewUtils2.getTypeIndex(it.bottomContainer?.primaryButton?.type)
                        )
                    else 0F
                    val secondaryButtonHeight = if (it.bottomContainer?.secondaryButton != null)
                        ViewUtils2.resolveButtonHeight(
                            ResourceUtils.getContext(),
                            ViewUtils2.getSizeIndex(it.bottomContainer?.secondaryButton?.size),
                            ViewUtils2.getTypeIndex(it.bottomContainer?.secondaryButton?.type)
                        )
                    else 0F
                    val separatorHeight = if (it.bottomContainer?.separator != null)
                        ResourceUtils.getDimension(R.dimen.dimen_12)
                    else 0F
                    // The tertiary button also adds a dimen_2 gap on top of its own height.
                    val tertiaryButtonHeight = if (it.bottomContainer?.tertiaryButton != null)
                        ViewUtils2.resolveButtonHeight(
                            ResourceUtils.getContext(),
                            ViewUtils2.getSizeIndex(it.bottomContainer?.tertiaryButton?.size),
                            ViewUtils2.getTypeIndex(it.bottomContainer?.tertiaryButton?.type)
                        ) + ResourceUtils.getDimension(R.dimen.dimen_2)
                    else 0F

                    // For example, with a 16px line and a 2-line title (32), a 1-line subtitle of
                    // 28 plus a 4 gap (32), and a 40 primary button, minHeight comes to 104.
                    val minHeight = titleHeight + titleSpacing + subTitleSpacing + primaryButtonHeight +
                            secondaryButtonHeight + separatorHeight + tertiaryButtonHeight
                    // Adds dimen_10 twice as vertical padding, so the example above becomes 124
                    // with a dimen_10 of 10. The max keeps the tallest card seen so far.
                    maxMinHeight = max(minHeight + 2 * ResourceUtils.getContext().resources.getDimension(R.dimen.dimen_10),
                        maxMinHeight)
                }
            }
            // The height is written only if the value is positive, and then to every image-text
            // card, including ones without a button, so all cards line up.
            if (maxMinHeight > 0F) {
                deserializedItems?.forEach {
                    if (it is V2ImageTextSnippetDataType40) {
                        it.minHeight = maxMinHeight
                    }
                }
            }
        }
        // The list that is returned holds the same item objects that were changed above.
        return deserializedItems ?: mutableListOf()
    }
}
