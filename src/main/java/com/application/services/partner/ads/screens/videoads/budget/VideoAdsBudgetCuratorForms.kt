package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.R
import com.application.services.partner.ads.models.snippet.AdCardSelectorItem
import com.application.services.partner.ads.models.snippet.AdCardSelectorItemHeader
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The rows of the video ads budget page under the argument names its curator builds them with,
 * and the budget card's fields under the names the curator reads.
 */

/**
 * A text of [textSize] in [textColor] with the weight [textStyle] (400 regular, 500 medium, 600
 * semibold); [icon] goes before the text ([rightMargin] px after it), [iconData] after it.
 */
internal fun TextData(
    text: CharSequence,
    textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
    textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
    textStyle: Int = 400,
    icon: IconData? = null,
    iconData: IconData? = null,
    rightMargin: Int = 0,
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    fontWeight = textStyle,
    startIconData = icon,
    endIconData = iconData,
    drawablePadding = rightMargin,
)

/** A label row ([titleData]) with its value ([valueData]) beside it. */
internal fun TitleData(titleData: TextData?, valueData: TextData?): TitleData =
    TitleData(title = titleData, subtitle = valueData)

/** A title row whose tap opens [clickableInfo] (kept as the row's extra data, as the budget view model reads it). */
internal fun TitleData(titleData: TextData?, clickableInfo: Any?): TitleData =
    TitleData(title = titleData, extraData = clickableInfo)

/** The icon font glyph [iconTag] of [iconTextSize] px in [color] ([clickAction] when it is tappable). */
internal fun IconData(clickAction: ClickAction?, color: Int, iconTag: String?, iconTextSize: Int): IconData =
    IconData(clickAction, iconTag, iconTextSize, color)

/** An image row of [url]. */
internal fun ImageSnippetData(url: String?): ImageSnippetData = ImageSnippetData(imageUrl = url)

/** A background of [color] with a [strokeColor] border. */
internal fun BgConfigData(color: Int, strokeColor: Int): BgConfigData = BgConfigData(strokeColor = strokeColor, bckColor = color)

/** A blank row [layoutHeight] px high. */
internal fun SpaceView(layoutHeight: Int): ListItem = SpaceVRModel(height = layoutHeight)

/**
 * A budget card: [heading] is its header picture, [title] the plan's title and duration,
 * [subtitle] its tag, [highlights] the plan's label/value rows, [subscriptionPlanOption] the plan
 * itself (the card's extra data, its title the card's header text); [isEnabled] whether it can be
 * picked. [subscriptionOptionCode] is the plan's code (the card's id carries it) and
 * [cardMarginStart] the card's start margin (the card renderer applies its own).
 */
internal fun AdsCardSelectorData(
    id: String?,
    isSelected: Boolean,
    heading: String?,
    title: String?,
    subtitle: String?,
    subscriptionOptionCode: Int?,
    highlights: List<ListItem>?,
    cardMarginStart: Int,
    subscriptionPlanOption: AdCardSelectorItem?,
    isEnabled: Boolean,
): AdsCardSelectorData = AdsCardSelectorData(
    id = id ?: subscriptionOptionCode?.toString(),
    isSelected = isSelected,
    headerImageUrl = heading,
    headerText = subscriptionPlanOption?.title,
    title = title,
    tag = subtitle,
    infoSection = highlights,
    extraData = subscriptionPlanOption,
    radioButtonEnabled = isEnabled,
)

/** The card's tag line. */
internal val AdCardSelectorItem.subtitle: String?
    get() = tag

/** The plan's code. */
internal val AdCardSelectorItem.subscriptionOptionCode: Int
    get() = subscriptionTypeCode

/** The plan's highlights (its info rows). */
internal val AdCardSelectorItem.highlights: List<KeyValueText>?
    get() = infoSection

/** A highlight's label. */
internal val KeyValueText.label: String?
    get() = key

/** The card header's picture. */
internal val AdCardSelectorItemHeader.heading: String?
    get() = image

/** The card header's second part (its offer, e.g. the duration or discount). */
internal val AdCardSelectorItemHeader.subtitle: String?
    get() = offerValue
