/*
 * Turns one ad's detail response into the flat, ordered list of row models that a list adapter
 * renders, built section by section: header and status, collapsible campaign info, performance
 * with tabs and an optional offer card, line-chart trends, and a centred header button. A section
 * is added only when its part of the response is present, and each section after the header that
 * adds rows starts with a spacer row, so a null response yields an empty list. Building header
 * details, auto-renew items, performance entries and trend rows is handed to helper curators
 * reached through the passed-in curator. Colours and sizes are read from resources through the
 * shared app context holder.
 */
package com.application.services.partner.ads.curator

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.AdsDetailData
import com.application.services.partner.ads.models.network.ads.AdsItemHeader
import com.application.services.partner.ads.models.network.ads.createads.AdsTabsInfo
import com.application.services.partner.ads.viewrenderers.AdPerformanceInfoRvData
import com.application.services.partner.ads.viewrenderers.TextWithCtaRvData
import com.application.services.partner.ads.viewrenderers.TextWithToolTipModel
import com.application.services.partner.ads.viewrenderers.TitleWithTabsRVData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.google.android.play.core.splitinstall.l0

/**
 * Holds the response and the curator for one pass; curate only reads these fields and keeps
 * nothing in this class between calls, so calling it again rebuilds the list from the same input.
 */
@Suppress("SpellCheckingInspection", "ControlFlowWithEmptyBody")
class CurateAdsDetailRvDataCoroutine(private val adsDetail: AdsDetailData?,
                                     private val curator: AdsCampaignDetailCurator) {


    /**
     * Row order in the returned list is the on-screen order, top to bottom; the element type is
     * Any? so rows of unrelated model types can share one list.
     */
    suspend fun curate(): MutableList<Any?> {
        val newList = mutableListOf<Any?>()
        //Ads header and Status info
        run {
            // The header row is built only when the response has an item header; progress and
            // completion info come from the stat snippet, which may be null, and are merged into a
            // fresh header copy.
            adsDetail?.adsItemHeader?.let {
                val newItem = AdsCampaignItemRvData(
                    adsDetail.adsId,
                    null,
                    null,
                    null,
                    null,
                    AdsItemHeader(
                        title = it.title,
                        status = it.status,
                        extraInfo = it.extraInfo,
                        extraInfoColor = it.extraInfoColor,
                        statInfoMsg = it.statInfoMsg,
                        progressInfo = adsDetail.adStatSnippet?.progressInfo,
                        statsCompletionInfo = adsDetail.adStatSnippet?.statCompletionInfo
                    ),
                    curator.adsUtilCurator.buildDetailItems(null, adsDetail.adStatSnippet),
                    null,
                    null,
                    adsDetail.adStatusButtons,
                    curator.adsUtilCurator.buildAdsCreationData(adsDetail.adCreationStatusData),
                    adsDetail.adStatSnippet,
                    false,
                    pageType = "ad_campaign_detail_page",
                    bgData = curator.adsUtilCurator.buildAdsBGData(it),
                    showDivider = false,
                    billingClickableInfo = adsDetail.clickableInfo,
                )
                newList.add(newItem)
            }
        }

        // Resolved once here as pixels and reused for the campaign title row's text size and top
        // margin.
        val dimen1 = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val textSize500 = mContext.resources.getDimension(R.dimen.sushi_textsize_500)

        //Curate campaign Info
        run {
            adsDetail?.adsCampaignInfo?.let { adsCampaignInfo ->
                val exntraDetailInfo = adsCampaignInfo.detailsList ?: listOf()
                val autoRenewData = adsCampaignInfo.adsAutoRenewData
                // Child rows of the collapsible campaign section; they become the expandable
                // title's children and, when expanded, are also inserted into the main list.
                val elements: MutableList<Any?> = ArrayList()

                // Null entries are skipped; each remaining entry adds a spacer followed by one
                // tooltip text row, so n entries give 2n child rows before any auto-renew rows.
                for (ele in exntraDetailInfo.filterNotNull()) {
                    elements.add(SpaceVRModel(space = AppContextHolder.getDimen(R.dimen.sushi_spacing_pico)))
                    // Label, value and sub text are joined into one string with separate spans.
                    // For example, label "Budget", value "500" and sub text " per day" give a
                    // tertiary colour span over 0..6, a primary span over 6..9, and a primary span
                    // plus the 0.8 size span over 9..17.
                    val builder = SpannableStringBuilder()

                    var color = getColor(R.color.textColorTertiary)
                    var span: ForegroundColorSpan = ForegroundColorSpan(color)
                    var start = builder.length
                    val label = ele.paramName ?: ""
                    builder.append(label)
                    // Each span covers only the text just appended, from the length before the
                    // append to the length after. A null name or value adds no text, so its span
                    // is empty.
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    color = getColor(R.color.textColorPrimary)
                    span = ForegroundColorSpan(color)
                    start = builder.length
                    val value = ele.value ?: ""
                    builder.append(value)
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    color = getColor(R.color.textColorPrimary)
                    span = ForegroundColorSpan(color)
                    start = builder.length

                    // The sub text is drawn at 80% of the surrounding text size, in the
                    // primary colour.
                    var relativeSize = RelativeSizeSpan(0.8f)

                    start = builder.length
                    val paraName = ele.subText ?: ""
                    builder.append(paraName)
                    builder.setSpan(relativeSize, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Both spans cover the same sub-text range, so they stack size and
                    // colour.
                    builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The tooltip text is read from the entry's tooltip object; when that object
                    // is null the row gets a null tooltip.
                    elements.add(TextWithToolTipModel(
                            title = builder,
                            toolTipText = ele.toolTipText?.text
                    ))
                }

                // Auto-renew rows go after all detail rows, behind their own spacer.
                if (autoRenewData != null) {
                    elements.add(SpaceVRModel(space = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
                    elements.addAll(curator.adsUtilCurator.buildAutoRenewItems(autoRenewData))
                }

                // A null or blank title drops the whole campaign section, including the detail and
                // auto-renew rows built above, and adds no spacer.
                adsCampaignInfo.title?.takeUnless { it.isBlank() }?.let { campaignTitle ->
                    newList.add(SpaceVRModel())

                    // A missing expanded flag means the section starts collapsed.
                    val isExpanded: Boolean = adsCampaignInfo.isExpanded ?: false
                    newList.add(ExpandableTitleData(
                            titleText = campaignTitle,
                            allowTapOutside = true,
                            isExpanded = isExpanded,
                            showBackground = false,
                            children = elements,
                            titleRvData = SimpleStringModel(
                                    text = adsCampaignInfo.title, textSize = textSize500, fontWeight = 600,
                                    marginTop = dimen1, allowBold = true
                            ).apply {
                                // These insets are given resource ids, while the constructor's
                                // marginTop above receives the resolved pixel value.
                                layoutConfigHolder.insets.apply {
                                    marginTop = R.dimen.sushi_spacing_mini
                                    marginBottom = R.dimen.sushi_spacing_mini
                                }
                            },
                            subtitleRvData = null,
                            rightIcon = null,
                            arrowIcon = mContext.resources.getString(R.string.iconfont_chevron_down_large)
                    ))
                    // When expanded, the children are also inserted right after the title row so
                    // they show at once; when collapsed, they exist only in the title's children
                    // list.
                    if (isExpanded) {
                        newList.addAll(elements)
                    }
                    // A marker row carrying the title is added after the section whether it is
                    // expanded or not.
                    newList.add(DummyViewData2(campaignTitle))
                }
            }
        }

        //Curate AdPerformance
        run {
            adsDetail?.adsPerformance?.let { adsPerformance ->
                newList.add(SpaceVRModel())
                // Missing performance details give an empty list, so the title row is still added,
                // with no entries.
                val performanceList = adsPerformance.perfDetailInfo
                        ?: listOf()
                val perfRvList: MutableList<AdPerformanceInfoRvData?> = mutableListOf()

                for (value in performanceList.filterNotNull()) {
                    // Entries that the builder maps to null are dropped here.
                    curator.adsCampaignPerformanceCurator.buildPerformanceData(value)?.let { perfRvList.add(it) }
                }

                val adInfoData = adsPerformance.updatedOn

                // A null showTabs passes both checks, so a missing flag builds both the tab map
                // and the single-item list; true builds only the map, and false builds only the
                // list.
                val tabRvMapList = if (adsPerformance.showTabs != false) {
                    kotlin.run {
                        // Groups entries by tab title, keeping their order within each tab;
                        // entries with no tab title are left out of the map, and as a hash map the
                        // tab key order is not kept.
                        val mutableMapRvData = hashMapOf<String, MutableList<AdPerformanceInfoRvData>>()
                        perfRvList.forEach {
                            it?.let {
                                it.tabTitle?.let { tabTitle ->
                                    mutableMapRvData.getOrPut(tabTitle) { mutableListOf<AdPerformanceInfoRvData>() }.apply {
                                        add(it)
                                    }
                                }
                            }
                        }
                        mutableMapRvData
                    }
                } else {
                    null
                }
                val listRvData = if (adsPerformance.showTabs != true) {
                    kotlin.run {
                        val listData = mutableListOf<AdPerformanceInfoRvData>()
                        // Only the first entry goes in this list, so three entries give a list of
                        // one and no entries give an empty list.
                        perfRvList.firstOrNull()?.let { listData.add(it) }
                        listData
                    }
                } else {
                    null
                }

                // One tab info per entry, with its tab title used for both fields and no merging:
                // three entries under two distinct titles give three tab infos, and null titles
                // stay in.
                val adsTabInfoRvData = perfRvList.map { AdsTabsInfo(it?.tabTitle, it?.tabTitle) }

                val titleWithTabsRVData = TitleWithTabsRVData(adsPerformance.title,
                        adInfoData,
                        tabsMap = tabRvMapList,
                        listData = listRvData,
                        tabsInfo = adsTabInfoRvData)
                newList.add(titleWithTabsRVData)


                // The offer card is optional and follows the performance row behind a spacer.
                adsPerformance.offerInfoData?.let { offersInfoData ->

                    val createAdButtonBgColor = getColor(R.color.colorPrimary)
                    newList.add(SpaceVRModel(createAdButtonBgColor))

                    // Default colours; each one is replaced only by a non-blank colour string from
                    // the response that parses.
                    var titleColor = getColor(R.color.sushi_teal_600)
                    var subtitleColor = getColor(R.color.textColorPrimaryVariant)
                    var btnColor = getColor(R.color.sushi_blue_500)
                    var iconColor = getColor(R.color.sushi_teal_400)
                    var bgColor = getColor(R.color.color_transparent)
                    var strokeColor = getColor(R.color.sushi_teal_100)

                    // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB; a string it
                    // rejects throws, the error is logged and the default stays. Each colour is
                    // parsed on its own, so one bad value leaves the others unaffected.
                    offersInfoData.bckColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            bgColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    offersInfoData.strokeColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            strokeColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    offersInfoData.titleColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            titleColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    offersInfoData.subtitleColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            subtitleColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    offersInfoData.btnColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            btnColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    offersInfoData.iconColor?.takeUnless { it.isBlank() }?.let {
                        try {
                            iconColor = Color.parseColor(it)
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    // This dimension is passed to the icon as its text size.
                    val spaceBWIconAndText = mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    // No icon is set when the icon character is null or blank.
                    val iconData = offersInfoData.iconChar?.takeUnless { it.isBlank() }?.let {
                        IconData(
                                text = it,
                                textSize = spaceBWIconAndText,
                                textColor = iconColor
                        )
                    }

                    val textWithCtaRvData = TextWithCtaRvData(title = offersInfoData.title,
                            titleColor = titleColor, subtitle = offersInfoData.subtitle, subtitleColor = subtitleColor,
                            iconData = iconData, tipBtn = offersInfoData.tipBtn, tipBtnColor = btnColor,
                            isClickable = true,
                            deepLink = offersInfoData.deepLink).apply {
                        // Background and stroke colours are set on the row's background config
                        // after construction, not through the constructor.
                        bgConfigHolder.config = BgConfigData(background = bgColor, strokeColor = strokeColor)
                    }
                    newList.add(textWithCtaRvData)
                }
            }
        }

        //Curate Trends
        run {
            // Trend rows come from the curator's line chart builder, placed after one spacer.
            adsDetail?.lineChartTrends?.let {
                newList.add(SpaceVRModel())
                newList.addAll(curator.curateLineChartTrends(it))
            }
        }

        //Curate button data
        run {
            // The header button goes last, centred, with its font weight and wrap-content width
            // set by the copy over whatever the converted button data carried.
            val headerCtaData = adsDetail?.headerButton
            if (headerCtaData != null) {
                newList.add(SpaceVRModel(space = mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)))
                val layoutConfig = LayoutConfigData.Presets.createCustom().apply { gravity = Gravity.CENTER }
                newList.add(headerCtaData.toButtonData().copy(fontWeight = 500, isWrapContent = true, config = layoutConfig))
            }
        }
        return newList
    }
}
