package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.R
import com.application.services.partner.ads.viewrenderers.AdsCardSelectorData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The rows of the video ads billing page under the argument names its curator builds them with.
 */

/**
 * A duration option button reading [title] in [textColor], of [buttonType] (0 filled, 1 outline),
 * [width] px wide; [extraData] is the option it picks. [strokeWidth] is the outline's width in px
 * (the button draws its own outline of the type's width).
 */
internal fun ButtonData(
    title: CharSequence,
    textColor: Int,
    buttonType: Int,
    strokeWidth: Int,
    isEnabled: Boolean,
    extraData: Any?,
    width: Int,
): ButtonData = ButtonData(
    text = title,
    buttonTextColor = textColor,
    buttonType = buttonType,
    isEnabled = isEnabled,
    extraData = extraData,
    absoluteWidth = width,
)

/** A text on the background [textBGColor] (weight [fontWeight], padded by [layoutConfigData]). */
internal fun TextData(
    text: CharSequence,
    textSize: Float,
    textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
    textBGColor: Int,
    fontWeight: Int,
    layoutConfigData: LayoutConfigData,
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    backgroundColor = textBGColor,
    fontWeight = fontWeight,
    layoutConfigData = layoutConfigData,
)

/** A title row of [titleText]. */
internal fun TitleData(titleText: TextData?): TitleData = TitleData(title = titleText)

/** A label row ([titleText]) with its value ([valueText]). */
internal fun TitleData(titleText: TextData?, valueText: TextData?): TitleData = TitleData(title = titleText, subtitle = valueText)

/** A title row of [titleText] laid out by [layoutConfigData]. */
internal fun TitleData(titleText: TextData?, layoutConfigData: LayoutConfigData): TitleData =
    TitleData(title = titleText, layoutConfigData = layoutConfigData)

/** A background of [bgColor]. */
internal fun BgConfigData(bgColor: Int): BgConfigData = BgConfigData(bckColor = bgColor)

/** The text's background. */
internal var TextData.backgroundConfig: BgConfigData
    get() = bgConfigData
    set(value) {
        bgConfigData = value
    }

/** The row's background. */
internal var TitleData.backgroundConfig: BgConfigData
    get() = bgConfigData
    set(value) {
        bgConfigData = value
    }

/** [text] with its markdown (the server's html-like marks) turned into spans. */
internal suspend fun MarkdownParser.getHtmlSpan(text: CharSequence?, version: Int): CharSequence = parse(text, version)

/** A blank row of the default height, between package cards. */
internal fun SpaceView(): ListItem = SpaceVRModel()

/** The card's spacing slot (its elevation), as the package card is rebuilt positionally. */
internal val AdsCardSelectorData.extraSpacing: Int
    get() = elevation

/** The card's last slot (whether its radio button shows), as the package card is rebuilt positionally. */
internal val AdsCardSelectorData.isExpanded: Boolean
    get() = radioButtonEnabled
