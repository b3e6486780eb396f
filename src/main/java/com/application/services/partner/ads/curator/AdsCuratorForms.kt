package com.application.services.partner.ads.curator

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.BudgetPriceInfo
import com.application.services.partner.ads.models.network.ads.createads.BudgetSliderValueData
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.utils.ColorParser
import com.application.services.partner.ads.viewrenderers.BudgetSliderRvData
import com.application.services.partner.ads.viewrenderers.LineChartRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.data.model.common.AdsConfirmationReason
import com.application.services.partner.data.model.common.IconFontInfo
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.video.VideoData

/*
 * The row models under the argument names the ads curators build them by. Spacings are dimen ids,
 * colours are colour ints.
 */

/** Margins (t, b, l, r) and paddings (t, b, l, r) as dimen ids; a side not given keeps the femto default. */
internal fun LayoutConfigData(
    tMargin: Int = R.dimen.sushi_spacing_femto,
    bMargin: Int = R.dimen.sushi_spacing_femto,
    lMargin: Int = R.dimen.sushi_spacing_femto,
    rMargin: Int = R.dimen.sushi_spacing_femto,
    tPadding: Int = R.dimen.sushi_spacing_femto,
    bPadding: Int = R.dimen.sushi_spacing_femto,
    lPadding: Int = R.dimen.sushi_spacing_femto,
    rPadding: Int = R.dimen.sushi_spacing_femto,
): LayoutConfigData = LayoutConfigData(
    marginTop = tMargin,
    marginBottom = bMargin,
    marginStart = lMargin,
    marginEnd = rMargin,
    paddingTop = tPadding,
    paddingBottom = bPadding,
    paddingStart = lPadding,
    paddingEnd = rPadding,
)

/** The top margin (a dimen id) under the curators' short name. */
internal var LayoutConfigData.tMargin: Int
    get() = marginTop
    set(value) {
        marginTop = value
    }

/** Sets the row's layout config (the curators' call form). */
internal fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}

/**
 * A text row: [text] in [textColor] at [textSize] px, aligned by [textGravity]; its weight is
 * [fontWeight], else [sourceIconPadding] (the budget rows pass the weight, 400 to 600, under that
 * name), else bold when [textStyle] or [allowBold] is set. [isMultiLine] false keeps it to one
 * line; [isDense] drops the font's top and bottom padding; [iconData] is drawn before the text
 * (its glyph sits on the text's line, which is what [shouldAlignNormalText] asks for); [textAlpha]
 * is the spacing between letters (em); [marginTop] (a dimen id) the space above the row. A row
 * with [preventDuplicates] or [textFilter] is shown as given: the list does not merge rows.
 */
internal fun SimpleStringModel(
    text: CharSequence?,
    textColor: Int? = null,
    textSize: Float? = null,
    fontWeight: Int? = null,
    isMultiLine: Boolean = true,
    iconData: IconData? = null,
    isDense: Boolean = false,
    @Suppress("UNUSED_PARAMETER") shouldAlignNormalText: Boolean = true,
    textStyle: Boolean = false,
    textGravity: Int = Gravity.START,
    @Suppress("UNUSED_PARAMETER") preventDuplicates: Boolean = false,
    @Suppress("UNUSED_PARAMETER") textFilter: Boolean = false,
    textAlpha: Float? = null,
    sourceIconPadding: Int? = null,
    marginTop: Int? = null,
    allowBold: Boolean = false,
): SimpleStringModel = SimpleStringModel(
    title = text ?: "",
    textSize = textSize,
    textColor = textColor,
    iconFontData = iconData,
    includeTopPadding = !isDense,
    includeBottomPadding = !isDense,
    textFontWeight = fontWeight ?: sourceIconPadding ?: if (textStyle || allowBold) 600 else null,
    gravity = textGravity,
    letterSpacing = textAlpha,
    lineCount = if (isMultiLine) null else 1,
).apply {
    marginTop?.let { layoutConfig = LayoutConfigData(marginTop = it) }
}

/**
 * The FAQ and info rows' form: [string] in [textColor] on [bgColor], [fontVariance] the text size
 * in px; [singleLine] keeps it to one line.
 */
internal fun SimpleStringModel(
    string: CharSequence,
    textColor: Int? = null,
    bgColor: Int? = null,
    fontVariance: Float? = null,
    fontWeight: Int? = null,
    singleLine: Boolean = false,
): SimpleStringModel = SimpleStringModel(
    title = string,
    textSize = fontVariance,
    textColor = textColor,
    textBckColor = bgColor,
    textFontWeight = fontWeight,
    lineCount = if (singleLine) 1 else null,
)

/** A spacer of [height] px in [color]. */
internal fun SpaceVRModel(color: Int, height: Int): SpaceVRModel = SpaceVRModel(bckColorInt = color, height = height)

/** An icon: the font code [iconFont] or the glyph [unicode], of [iconSize] px in [iconColor]. */
internal fun IconData(iconFont: String?, iconSize: Int, iconColor: Int, unicode: String?): IconData =
    IconData(iconChar = iconFont, iconSize = iconSize, iconColor = iconColor, parsedIconChar = unicode)

/**
 * A rounded background in [bgColor] with a [borderColor] stroke, [cornerRadiousDimen] its corner
 * radius and [horizontalPadding] (a dimen id) its start and end inset.
 */
internal fun BgConfigData(
    bgColor: Int,
    borderColor: Int,
    cornerRadiousDimen: Int,
    horizontalPadding: Int? = null,
): BgConfigData = BgConfigData(
    strokeColor = borderColor,
    bckColor = bgColor,
    cornerRadius = cornerRadiousDimen,
    insets = horizontalPadding?.let { AppContextHolder.getDimensionPixelSize(it) }?.let { listOf(it, 0, it, 0) }
        ?: emptyList(),
)

/**
 * A text on [textBackgroundColor] with [leftDrawable] before it; [touchExtendDimen] (px) is the gap
 * kept between the icon and the text.
 */
internal fun TextData(
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    textBackgroundColor: Int,
    leftDrawable: IconData?,
    touchExtendDimen: Int,
): TextData = TextData(
    text = text,
    textSize = textSize,
    textColor = textColor,
    backgroundColor = textBackgroundColor,
    startIconData = leftDrawable,
    drawablePadding = touchExtendDimen,
)

/** A title row of [text] with [subtitleData] under it; [payload] goes back with its clicks. */
internal fun TitleData(text: CharSequence, subtitleData: TextData?, payload: Any?): TitleData =
    TitleData(title = TextData(text = text), subtitle = subtitleData, extraData = payload)

/**
 * A switch row: [titleContainer] and [slaveContainer] the texts beside the switch, [iconData] its
 * icon, [index] its position (its id), [myLayoutConfig] its spacings; [toggleItemData] is handed
 * back to the toggle handler.
 */
internal fun SwitchIconWithTagModel(
    titleContainer: TextData?,
    slaveContainer: TextData?,
    iconData: IconData?,
    isChecked: Boolean,
    isEnabled: Boolean,
    index: Int,
    myLayoutConfig: LayoutConfigData,
    showSeparator: Boolean,
    toggleItemData: Any?,
): SwitchIconWithTagModel = SwitchIconWithTagModel(
    title = titleContainer,
    subtitle = slaveContainer,
    iconFont = iconData,
    isChecked = isChecked,
    isEnabled = isEnabled,
    showSeparator = showSeparator,
    extraData = toggleItemData,
    layoutConfigData = myLayoutConfig,
    id = index.toString(),
    payload = toggleItemData,
)

/**
 * The status block: [title] in [titleColor] on [bgColor] with a [strokeColor] border, the
 * [subtitleItems] rows under it (only list rows are kept), [statusIcon] in [statusIconColor], and
 * the status buttons ([leftCta]) and confirmation reasons ([rightCta]).
 */
internal fun AdCreationStatusRVData(
    title: String?,
    titleColor: Int,
    bgColor: Int,
    strokeColor: Int,
    subtitleItems: List<Any>,
    statusIcon: IconFontInfo?,
    statusIconColor: Int,
    leftCta: List<SushiButtonConfigs>?,
    rightCta: List<AdsConfirmationReason>?,
): AdCreationStatusRVData = AdCreationStatusRVData(
    title = title,
    titleTextColor = titleColor,
    titleBgColor = bgColor,
    titleStrokeColor = strokeColor,
    subtitles = subtitleItems.filterIsInstance<ListItem>(),
    icon = statusIcon,
    fontColor = statusIconColor,
    statusButtons = leftCta,
    confirmationReasons = rightCta,
)

/** [ColorParser.parseColor] under the curators' argument names: [colorString], else [defColor]. */
internal fun ColorParser.parseColor(defColor: Int, colorString: String?): Int =
    parseColor(fallback = defColor, color = colorString)

/** A colour of the app's resources by id (the FAQ rows' form). */
internal fun AppContextHolder.color(id: Int): Int = getColor(id)

/** A dimension of the app's resources by id, in px (the FAQ rows' form). */
internal fun AppContextHolder.size(id: Int): Float = getDimension(id)

/**
 * The budget slider between [minValue] and [maxValue] in [steps] steps, [defaultValue] the
 * recommended budget and [selectedBudget] the one chosen.
 */
internal fun BudgetSliderRvData(
    id: String?,
    minValue: BudgetSliderValueData?,
    maxValue: BudgetSliderValueData?,
    defaultValue: BudgetPriceInfo?,
    selectedBudget: Int,
    steps: Int?,
): BudgetSliderRvData = BudgetSliderRvData(
    id = id,
    startValue = minValue,
    endValue = maxValue,
    recommendedValue = defaultValue,
    selectedValue = selectedBudget,
    steps = steps,
)

/** A dimension of the app's resources by id, in whole px. */
internal fun AppContextHolder.dimen(id: Int): Int = getDimensionPixelSize(id)

/** A string of the app's resources by id. */
internal fun AppContextHolder.string(id: Int): String = getString(id)

/** Margins as dimen ids (top, bottom, start, end); paddings keep the femto default. */
internal fun LayoutConfigData(topMarginId: Int, bottomMarginId: Int, startMarginId: Int, endMarginId: Int): LayoutConfigData =
    LayoutConfigData(marginTop = topMarginId, marginBottom = bottomMarginId, marginStart = startMarginId, marginEnd = endMarginId)

/**
 * A text in [textColor] at [textSize] px (the default size when null) and [fontWeight], on
 * [textBgColor]; [startDrawableData] is drawn before it, [endDrawablePadding] (px) apart and
 * tinted [endDrawableTintColor].
 */
internal fun TextData(
    text: CharSequence,
    textSize: Float? = null,
    textColor: Int,
    fontWeight: Int = 400,
    textBgColor: Int? = null,
    startDrawableData: IconData? = null,
    endDrawablePadding: Int = 0,
    endDrawableTintColor: Int? = null,
): TextData {
    val base = TextData(text = text, textColor = textColor)
    return TextData(
        text = text,
        textSize = textSize ?: base.textSize,
        textColor = textColor,
        backgroundColor = textBgColor ?: base.backgroundColor,
        fontWeight = fontWeight,
        startIconData = startDrawableData,
        drawablePadding = endDrawablePadding,
        drawableTintColor = endDrawableTintColor ?: textColor,
    )
}

/** An icon of the font glyph [text], [textSize] px, in [textColor]. */
internal fun IconData(text: String?, textSize: Int, textColor: Int): IconData =
    IconData(iconChar = text, iconSize = textSize, iconColor = textColor)

/** A renew card's title row: [titleData] over [subtitleData]; its taps carry [preCompiledBillingRequestData]. */
internal fun TitleData(titleData: TextData?, subtitleData: TextData?, preCompiledBillingRequestData: BillingRequestData?): TitleData =
    TitleData(title = titleData, subtitle = subtitleData, extraData = preCompiledBillingRequestData)

/** The row's background (its bgConfig) under the creation curator's name. */
internal var TitleData.background: BgConfigData
    get() = bgConfig
    set(value) {
        bgConfig = value
    }

/**
 * A background with a [strokeColor] stroke, in [bgColor] (named [backgroundDefaultColor] or
 * [background] by some rows; none when all are null), its corners [bgCornerRadius] or
 * [strokeRadius] (a dimen id; the macro spacing when both are null).
 */
internal fun BgConfigData(
    strokeColor: Int,
    bgColor: Int? = null,
    backgroundDefaultColor: Int? = null,
    background: Int? = null,
    bgCornerRadius: Int? = null,
    strokeRadius: Int? = null,
): BgConfigData = BgConfigData(
    strokeColor = strokeColor,
    bckColor = bgColor ?: backgroundDefaultColor ?: background ?: 0,
    cornerRadius = bgCornerRadius ?: strokeRadius ?: R.dimen.sushi_spacing_macro,
)

/**
 * A video row of [videoUrl] with its [thumbnailUrl]; [autostart] plays it on show, [hasAudio]
 * plays it with sound. [loop] is taken but not kept: VideoData has no repeat setting.
 */
internal fun VideoData(
    videoUrl: String,
    thumbnailUrl: String?,
    autostart: Boolean,
    hasAudio: Boolean,
    @Suppress("UNUSED_PARAMETER") loop: Boolean,
): VideoData = VideoData(videoUrl = videoUrl, thumbUrl = thumbnailUrl, autoPlay = autostart, shouldUnMuteVideo = hasAudio)

/**
 * A text at [textWeight] in [textColor] (the primary text colour when null) on [backgroundColor]
 * (none when null), [textSize] px (the default size when null); the renew rows' form.
 */
internal fun TextData(
    text: CharSequence,
    textSize: Float? = null,
    textWeight: Int,
    textColor: Int? = null,
    backgroundColor: Int? = null,
): TextData {
    val base = TextData(text = text)
    return TextData(
        text = text,
        textSize = textSize ?: base.textSize,
        textColor = textColor ?: base.textColor,
        backgroundColor = backgroundColor ?: base.backgroundColor,
        fontWeight = textWeight,
    )
}

/** A text row at [textSize] px and [textWeight]; [doubleSingleLine] keeps it to two lines at most. */
internal fun SimpleStringModel(
    text: CharSequence,
    textSize: Float,
    textWeightInt: Int,
    doubleSingleLine: Boolean,
): SimpleStringModel = SimpleStringModel(
    title = text,
    textSize = textSize,
    textFontWeight = textWeightInt,
    lineCount = if (doubleSingleLine) 2 else null,
)

/** An icon of the glyph [iconCode], [textSize] px, in [iconColor] (the renew rows give no font code: null). */
internal fun IconData(@Suppress("UNUSED_PARAMETER") noFontCode: Nothing?, textSize: Int, iconColor: Int, iconCode: String?): IconData =
    IconData(iconSize = textSize, iconColor = iconColor, parsedIconChar = iconCode)

/** A title row of [titleInfo] with [leadingIcon] before it. */
internal fun TitleData(titleInfo: TextData?, leadingIcon: IconData?): TitleData =
    TitleData(title = titleInfo, startIconFontData = leadingIcon)

/** A two-column row: [name] on the left, [value] on the right. */
internal fun TwoTextHorizontalData(name: TextData?, value: TextData?): TwoTextHorizontalData =
    TwoTextHorizontalData(leftText = name, rightText = value)

/** [color] as the piece's own colour [modifier] changes it: the modifier's colour when it parses, else [color]. */
internal fun ColorUtils.applyColorModifier(color: Int, modifier: String?): Int = parseColorOr(color, modifier)

/**
 * The trends row: [title] over the chart tabs [charLabels] with their charts [lineDataList];
 * [defaultSelectedTab] is the time range shown and [initialSelectedGraphIndex] its filter value.
 */
internal fun TrendsTabRvData(
    title: String?,
    charLabels: List<String>,
    defaultSelectedTab: String?,
    initialSelectedGraphIndex: Int,
    lineDataList: List<LineChartRvData>,
): TrendsTabRvData = TrendsTabRvData(
    headerTitle = title,
    tabTitles = ArrayList(charLabels),
    displayTimeInterval = defaultSelectedTab,
    timeInterval = initialSelectedGraphIndex,
    listOfLineCharts = ArrayList(lineDataList),
)

/** The "view ads history" row: [adsHistoryText] followed by the tappable [subText]. */
internal fun ViewAdsHistoryRvData(adsHistoryText: String?, subText: String?): ViewAdsHistoryRvData =
    ViewAdsHistoryRvData(data = adsHistoryText, clickableText = subText)
