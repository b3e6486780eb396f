package com.application.services.partner.ads.curator

import com.application.services.partner.ads.models.AdsBGData
import com.application.services.partner.ads.models.network.ads.AdStatSnippet
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.AdsItemDate
import com.application.services.partner.ads.models.network.ads.AdsItemHeader
import com.application.services.partner.ads.models.network.ads.AdsStatus
import com.application.services.partner.ads.models.network.ads.StatProgressInfo
import com.application.services.partner.ads.models.network.ads.StatsCompletionInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsTabsInfo
import com.application.services.partner.ads.viewrenderers.AdPerformanceInfoRvData
import com.application.services.partner.ads.viewrenderers.TextWithCtaRVData
import com.application.services.partner.ads.viewrenderers.TitleWithTabsRVData
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.view.ViewGroup

/*
 * The campaign detail page's row forms (CurateAdsDetailRvDataCoroutine): the argument names it
 * gives the shared row models.
 */

/** The detail page's header: the campaign's title and status with the stat snippet's progress. */
internal fun AdsItemHeader(
    title: String?,
    status: AdsStatus?,
    extraInfo: String?,
    extraInfoColor: String?,
    statInfoMsg: String?,
    progressInfo: StatProgressInfo?,
    statsCompletionInfo: StatsCompletionInfo?
): AdsItemHeader = AdsItemHeader(
    title = title,
    status = status,
    extraInfo = extraInfo,
    extraInfoColor = extraInfoColor,
    statInfoMsg = statInfoMsg,
    statProgressInfo = progressInfo,
    statCompletionInfo = statsCompletionInfo
)

/**
 * The campaign card of the detail page ([pageType] is the impression source); the stat rows
 * ([adsStatisticsInfos]) keep only list rows. The page draws no divider under it ([showDivider]).
 */
internal fun AdsCampaignItemRvData(
    adsID: String?,
    product: Int?,
    category: Int?,
    resId: Int?,
    resName: String?,
    adsHeader: AdsItemHeader,
    adsStatisticsInfos: List<Any>?,
    adsDate: AdsItemDate?,
    filterStatus: Int?,
    adsStatusButtons: List<SushiButtonConfigs>?,
    adCreationStatusData: AdCreationStatusRVData?,
    adStatSnippetData: AdStatSnippet?,
    shouldShowViewDetails: Boolean,
    pageType: String,
    bgData: AdsBGData?,
    @Suppress("UNUSED_PARAMETER") showDivider: Boolean,
    billingClickableInfo: AdsBillingClickableInfo?,
): AdsCampaignItemRvData = AdsCampaignItemRvData(
    adsID = adsID,
    product = product,
    category = category,
    resId = resId,
    resName = resName,
    adsHeader = adsHeader,
    adsStatisticsInfos = adsStatisticsInfos?.filterIsInstance<ListItem>(),
    adsDate = adsDate,
    filterStatus = filterStatus,
    adsStatusButtons = adsStatusButtons,
    adCreationStatusData = adCreationStatusData,
    adStatSnippetData = adStatSnippetData,
    shouldShowViewDetails = shouldShowViewDetails,
    source = pageType,
    bgData = bgData,
    clickableInfo = billingClickableInfo,
    requestId = null,
    requestType = null
)

/** A gap of [space] px. */
internal fun SpaceVRModel(space: Number): SpaceVRModel = SpaceVRModel(height = space.toInt())

/**
 * A collapsible section titled [titleText] over [children] (the list rows among them), drawn by
 * [titleRvData] and [subtitleRvData] with [arrowIcon] as its chevron; it starts expanded when
 * [isExpanded].
 */
internal fun ExpandableTitleData(
    titleText: String,
    @Suppress("UNUSED_PARAMETER") allowTapOutside: Boolean,
    isExpanded: Boolean,
    @Suppress("UNUSED_PARAMETER") showBackground: Boolean,
    children: List<Any?>,
    titleRvData: SimpleStringModel?,
    subtitleRvData: SimpleStringModel?,
    @Suppress("UNUSED_PARAMETER") rightIcon: IconData?,
    arrowIcon: String?
): ExpandableTitleData = ExpandableTitleData(
    headerId = titleText,
    isExpandable = true,
    isExpanded = isExpanded,
    isExpandedByDefault = isExpanded,
    rvDataList = children.filterIsInstance<ListItem>(),
    title = titleRvData,
    subtitle = subtitleRvData,
    expandableIconFont = arrowIcon
)

/** The row's layout config holder, whose insets (its LayoutConfigData) the curators adjust. */
internal val SimpleStringModel.layoutConfigHolder: ConfigHolder
    get() = configHolder

internal val ConfigHolder.insets: LayoutConfigData
    get() = layoutConfigData

/**
 * The performance block: one tab per metric group ([tabsMap], keyed by the tab's title) or the
 * single group of [listData], under [headerTitle] and its update time ([titleExtraInfo]).
 */
internal fun TitleWithTabsRVData(
    headerTitle: String?,
    titleExtraInfo: String?,
    tabsMap: Map<String, List<AdPerformanceInfoRvData>>?,
    listData: List<AdPerformanceInfoRvData>?,
    tabsInfo: List<AdsTabsInfo>?
): TitleWithTabsRVData = TitleWithTabsRVData(
    headerTitle = headerTitle,
    titleExtraInfo = titleExtraInfo,
    rvDataMap = tabsMap?.let { map ->
        HashMap<String, ArrayList<ListItem>>().apply {
            map.forEach { (tab, rows) -> put(tab, ArrayList<ListItem>(rows)) }
        }
    },
    rvDataList = listData?.let { ArrayList<ListItem>(it) },
    tabInfos = tabsInfo
)

/**
 * The offer strip of the performance block: [title] and [subtitle] in their colours, [iconData]
 * before them and the call to action [tipBtn] that opens [deepLink].
 */
internal fun TextWithCtaRvData(
    title: String?,
    titleColor: Int,
    subtitle: String?,
    subtitleColor: Int,
    iconData: IconData?,
    tipBtn: String?,
    tipBtnColor: Int,
    @Suppress("UNUSED_PARAMETER") isClickable: Boolean,
    deepLink: String?
): TextWithCtaRVData = TextWithCtaRVData(
    titleText = title,
    titleTextColor = titleColor,
    subTitle = subtitle,
    subTitleTextColor = subtitleColor,
    iconData = iconData,
    cta_text = tipBtn,
    ctaTextColor = tipBtnColor,
    deepLink = deepLink
)

/** The header button in the weight [fontWeight], as wide as its text when [isWrapContent], laid out by [config]. */
internal fun ButtonData.copy(fontWeight: Int, isWrapContent: Boolean, config: LayoutConfigData): ButtonData =
    copy(
        textFontWeight = fontWeight,
        absoluteWidth = if (isWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else absoluteWidth,
        layoutConfigData = config
    )
