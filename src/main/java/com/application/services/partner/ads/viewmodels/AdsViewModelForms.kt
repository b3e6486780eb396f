package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoData
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsHomeWebViewConfig
import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.ads.viewrenderers.AdsBannerCarouselData
import com.application.services.partner.ads.viewrenderers.LineChartRvData
import com.application.services.partner.ads.viewrenderers.TrendsTabRvData
import com.application.services.partner.ads.viewrenderers.TwoTextWithToolTipModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.promos.viewrenderers.DateButtonData
import com.application.services.partner.ui.snippet.SnippetData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The row models under the argument names the ads view models build them by. Spacings are dimen
 * ids unless named px, colours are colour ints.
 */

/** A blank row [spaceHeight] px high. */
internal fun SpaceVRModel(spaceHeight: Int): SpaceVRModel = SpaceVRModel(height = spaceHeight)

/** A bill row: [firstText] on the left, [secondText] on the right, [toolTipText] behind its info icon. */
internal fun TwoTextWithToolTipModel(
    firstText: CharSequence?,
    secondText: CharSequence?,
    toolTipText: String?,
): TwoTextWithToolTipModel = TwoTextWithToolTipModel(
    leftTitle = firstText ?: "",
    rightTitle = secondText ?: "",
    toolTipText = toolTipText,
)

/**
 * A background in [bgColor] ([defaultBgColor] when that is 0), with [cornerRadius] (a dimen id)
 * corners, inset by [marginVertical] (a dimen id) above and below.
 */
internal fun BgConfigData(defaultBgColor: Int, bgColor: Int, cornerRadius: Int, marginVertical: Int): BgConfigData {
    val inset = AppContextHolder.getDimensionPixelSize(marginVertical)
    return BgConfigData(
        bckColor = bgColor.takeIf { it != 0 } ?: defaultBgColor,
        cornerRadius = cornerRadius,
        insets = listOf(0, inset, 0, inset),
    )
}

/** [colorStr] as a colour, else [default]. */
internal fun ColorUtils.parseColor(default: Int, colorStr: String?): Int = parseColorOr(default, colorStr)

/** An error of [msg] (none when not given) that keeps [data] (the last rows shown), under the loaders' argument names. */
internal fun <T> Resource.ResourceFactory.error(msg: String? = null, data: T?): Resource<T> = error(message = msg, data = data)

/** The preview carousel [id] with its pages [carouselItemList]. */
internal fun AdsBannerCarouselData(id: String, carouselItemList: List<ListItem>): AdsBannerCarouselData =
    AdsBannerCarouselData(id = id, bannerItems = carouselItemList)

// The ads home response read through getter calls, as the info view model reads it.

/** The response's zCode (906: the session is not authorised for ads). */
internal fun AdsCreateInfoResponse.getZCode(): Int? = zCode

/** What to show when the session is not authorised. */
internal fun AdsCreateInfoResponse.getUnauthorisedData(): UnauthorisedData? = unauthorisedData

/** The ads home's content. */
internal fun AdsCreateInfoResponse.getAdsCreateInfoData(): AdsCreateInfoData? = adsCreateInfoData

/** The web view the ads home may open instead. */
internal fun AdsCreateInfoResponse.getWebviewConfig(): AdsHomeWebViewConfig? = webviewConfig

/** The ads home's toolbar title. */
internal fun AdsCreateInfoData.getToolbarTitle(): String? = toolbarTitle

/** The ads home's snippets ("ads_info"). */
internal fun AdsCreateInfoData.getSnippets(): List<SnippetData>? = adsCreateSnippets

/**
 * The reloaded trends row: [headerTitle] over the chart tabs [headerTabTitles] with their charts
 * [lineCharts]; [activeFilterText] names the time range shown, [activeFilterIndex] its filter value.
 */
internal fun TrendsTabRvData(
    headerTitle: String?,
    headerTabTitles: ArrayList<String>,
    activeFilterText: String?,
    activeFilterIndex: Int?,
    lineCharts: ArrayList<LineChartRvData>,
): TrendsTabRvData = TrendsTabRvData(
    headerTitle = headerTitle,
    tabTitles = headerTabTitles,
    displayTimeInterval = activeFilterText,
    timeInterval = activeFilterIndex,
    listOfLineCharts = lineCharts,
)

/** The date the button sends ("datevalue", yyyy-MM-dd style), under the name the budget step reads. */
internal val DateButtonData.dateValue: String?
    get() = datevalue

/** Sets the date the button sends (none when null). */
internal fun DateButtonData.setDateValue(value: String?) {
    datevalue = value.orEmpty()
}

/**
 * A guideline line: [header] in [headerTextColor]. [isMarkdown] marks text written in markdown;
 * the row shows the text as given (SimpleStringModel has no markdown step of its own).
 */
internal fun SimpleStringModel(
    header: CharSequence,
    headerTextColor: Int,
    @Suppress("UNUSED_PARAMETER") isMarkdown: Boolean,
): SimpleStringModel = SimpleStringModel(title = header, textColor = headerTextColor)

/** Sets the row's layout config (the curators' call form). */
internal fun SimpleStringModel.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}

/** Sets whether the plan renews itself (1 on, 0 off), as the auto-renew switch reports it. */
internal fun BillingRequestData.setShouldAutoRenew(value: Int?) {
    shouldAutoRenew = value
}

/** What the title row carries (its extra data, e.g. the auto-renew data of the switch above it). */
internal val TitleData.payload: Any?
    get() = extraData

/** Sets the title row's layout config. */
internal fun TitleData.setLayoutConfig(config: LayoutConfigData) {
    layoutConfig = config
}

/** Sets the title row's background. */
internal fun TitleData.setBgConfig(config: BgConfigData) {
    bgConfig = config
}
