package com.application.services.partner.order.viewmodels

import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.partner.order.ui.viewrenderers.CustomerIssueDetailsRVData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.TagTextModel
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/*
 * The order details page (curateOrderDetailsPage) builds its rows with the older argument names of
 * the row models. These builders take those names and fill the models' current fields; the
 * models' own constructors are used wherever a call already matches them.
 */

/**
 * A text row. marginTop/margin keep the top/bottom padding; multi-line rows are laid out by their
 * layout and background configs (their builders set them), clipped rows by their padding config.
 * linkData is the tap's action (3 = compensation policy, or a link action), spanPair the tappable range. The
 * renderer sets the side padding itself, so paddingHorizontal is not carried.
 */
internal suspend fun SimpleStringModel(
    title: CharSequence,
    textSize: Float? = null,
    textColor: Int? = null,
    textBackgroundColor: Int? = null,
    fontWeight: Int? = null,
    letterSpacing: Float? = null,
    lineSpacingMultiplier: Float? = null,
    marginTop: Boolean = true,
    margin: Boolean = true,
    multipleLines: Boolean = false,
    clipToOutline: Boolean = false,
    markdown: Boolean = false,
    iconData: IconData? = null,
    icon: Drawable? = null,
    linkData: Any? = null,
    spanPair: Pair<Int, Int>? = null,
    @Suppress("UNUSED_PARAMETER") paddingHorizontal: Int? = null
): SimpleStringModel = SimpleStringModel(
    title = if (markdown) MarkdownParser().parse(title) else title,
    textSize = textSize,
    textColor = textColor,
    textBckColor = textBackgroundColor,
    iconFontData = iconData,
    includeTopPadding = marginTop,
    includeBottomPadding = margin,
    textFontWeight = fontWeight,
    letterSpacing = letterSpacing,
    applyPaddingFromConfig = clipToOutline,
    applyMarginFromConfig = multipleLines,
    applyBgFromConfig = multipleLines,
    startDrawable = icon,
    extraData = linkData,
    lineSpacingAdd = lineSpacingMultiplier?.let { 0f },
    lineSpacingMultiplier = lineSpacingMultiplier,
    clickableTextIndices = spanPair
)

/**
 * A text with the older names: actionType is the tap's action id (kept as the tag), the right
 * drawable and its tint, the divider colour as the text's background, iconData the start icon.
 */
internal fun TextData(
    text: CharSequence = "",
    textSize: Float = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300),
    textColor: Int = AppContextHolder.getColor(R.color.textColorPrimary),
    fontWeight: Int = 400,
    letterSpacing: Float = 0f,
    drawablePadding: Int = 0,
    actionType: Int? = null,
    rightDrawable: Drawable? = null,
    rightDrawableTint: Int? = null,
    dividerColor: Int? = null,
    iconData: IconData? = null,
    layoutConfig: LayoutConfigData = LayoutConfigData()
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    backgroundColor = dividerColor ?: 0,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    startIconData = iconData,
    endDrawable = rightDrawable,
    drawablePadding = drawablePadding,
    drawableTintColor = rightDrawableTint ?: textColor,
    tag = actionType,
    layoutConfigData = layoutConfig
)

/**
 * A spacer. topLineMargin/bottomLineMargin are its margins (pixels); a highlighted divider is drawn
 * in the divider colour. draggable has no meaning in this list.
 */
internal fun SpaceVRModel(
    bckColorInt: Int? = null,
    height: Int? = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    topLineMargin: Int? = null,
    bottomLineMargin: Int? = null,
    highlightDivider: Boolean = false,
    @Suppress("UNUSED_PARAMETER") draggable: Boolean = false
): SpaceVRModel = SpaceVRModel(
    bckColorInt = bckColorInt ?: if (highlightDivider) AppContextHolder.getColor(R.color.z_color_divider) else null,
    height = height,
    verticalMargins = topLineMargin ?: bottomLineMargin,
    removeTopPadding = topLineMargin == null,
    removeBottomPadding = bottomLineMargin == null
)

/** The status tag row: the tag, the text beside it (tagTextData) and the text on the right. */
internal fun TagTextModel(
    tagText: String?,
    tagColor: Int,
    tagTextData: TextData?,
    secondaryText: TextData? = null
): TagTextModel = TagTextModel(tagText = tagText, tagColor = tagColor, leftText = tagTextData, rightText = secondaryText)

/**
 * A two-text (bill) row. withSubData underlines a row that opens its amount breakup, the payment
 * method is its tag, and a sub item sits close under the row above it.
 */
internal fun TwoTextModel(
    leftText: CharSequence?,
    rightText: CharSequence? = "",
    type: Int? = null,
    withSubData: Boolean = false,
    paymentMethod: String? = null,
    isSubItem: Boolean = false,
    leftTextColor: Int? = null,
    leftSize: Float? = null,
    leftFontWeight: Int? = null,
    rightTextColor: Int? = null,
    rightSize: Float? = null,
    rightFontWeight: Int? = null
): TwoTextModel = TwoTextModel(
    leftText = leftText,
    rightText = rightText,
    type = type,
    showUnderline = withSubData,
    removeTopPadding = isSubItem,
    tagText = paymentMethod,
    leftTextColor = leftTextColor,
    leftTextFontWeight = leftFontWeight,
    leftTextSize = leftSize,
    rightTextColor = rightTextColor,
    rightTextFontWeight = rightFontWeight,
    rightTextSize = rightSize
)

/** The customer issue row: its tag text, its state (OPENED/RESOLVED/EXPIRED) and its description. */
internal fun CustomerIssueDetailsRVData(
    id: String?,
    tagText: String?,
    tagIcon: String?,
    subText: String?
): CustomerIssueDetailsRVData = CustomerIssueDetailsRVData(id = id, issueStatusTag = tagText, issueType = tagIcon, description = subText)

/**
 * A background whose bottom corners take bgBottomCornerRadius (a dimen) and whose top corners take
 * cornerRadius (square when not given).
 */
internal fun BgConfigData(
    bckColor: Int = 0,
    cornerRadius: Int? = null,
    bgBottomCornerRadius: Int
): BgConfigData {
    val top = cornerRadius?.let { AppContextHolder.mContext.resources.getDimension(it) } ?: 0f
    val bottom = AppContextHolder.mContext.resources.getDimension(bgBottomCornerRadius)
    return BgConfigData(
        bckColor = bckColor,
        cornerRadius = cornerRadius,
        cornerRadii = listOf(top, top, top, top, bottom, bottom, bottom, bottom)
    )
}
