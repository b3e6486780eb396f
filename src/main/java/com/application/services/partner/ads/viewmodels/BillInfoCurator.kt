/*
 * Turns the optional layout part of an ads billing response into an ordered list of adapter rows,
 * plus a colored extra-info line and a contract error toast, all returned together as
 * BillingInfoData. Sections are appended in a fixed order: campaign basics with an optional
 * insight banner, cost rows, entity details, payment modes, auto-renew, the contract checkbox, and
 * finally the extra-info text, which is returned separately rather than as a row. The selected
 * payment method's code is written into billInfoRowBuilder.spanCount first, because the cost
 * section is chosen by matching that value. Row construction for cost, entity, payment and
 * auto-renew is handed to the builder, which also supplies the text sizes, layout configs and
 * markdown parser.
 */
package com.application.services.partner.ads.viewmodels

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.core.text.color
import androidx.core.text.scale as relativeSize
import com.application.services.partner.R
import com.application.services.partner.ads.models.AdsColoredText
import com.application.services.partner.ads.models.BillingInfoData
import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.ads.viewrenderers.PaymentModeRvData
import com.application.services.partner.ads.viewrenderers.TextWithToolTipModel
import com.application.services.partner.promos.viewrenderers.CheckableLinkRVData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.google.android.play.core.splitinstall.l0

/**
 * Holds no state of its own; everything the method varies on comes from its two arguments, and its
 * only write outside the method is to billInfoRowBuilder.spanCount.
 */
class BillInfoCurator {

    /**
     * If layoutInfo is null, nothing is built and the result carries an empty list, a null
     * extra-info text and a null error toast.
     */
    suspend fun curateAdsBillInfo(adsBillingData: AdsBillingData, billInfoRowBuilder: BillInfoRowBuilder): BillingInfoData {
        val adBillItems = mutableListOf<ZUniversalAdapterRvModel>()
        var costData: List<ZUniversalAdapterRvModel>
        var extraAdsInfoData: AdsColoredText? = null
        var errorToast: String? = null
        var paymentModeHeaderText = ""
        adsBillingData.layoutInfo?.let {
            // Must run before the cost lookup, which matches adBillDetailsV2 entries against
            // spanCount; if no method has isSelected true, spanCount keeps whatever value it
            // already had.
            it.paymentInfo?.paymentMethods?.find { it1 -> it1?.isSelected == true }?.let { selectedMethod ->
                billInfoRowBuilder.spanCount = selectedMethod.paymentCode
            }

            it.basicInfo?.let {
                val campaignInfoItems = mutableListOf<ZUniversalAdapterRvModel>()
                // Null entries are dropped, and a null list becomes empty, so the section below is
                // still added, just without child rows.
                val expandInfo = it.expandedInfo?.filterNotNull() ?: emptyList()
                expandInfo.forEach {
                    // A pico-height spacer goes before every parameter row, so n entries yield 2n
                    // items in the section.
                    campaignInfoItems.add(SpaceVRModel(spaceHeight = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
                    campaignInfoItems.add(TextWithToolTipModel(
                            SpannableStringBuilder().apply {
                                color(AppContextHolder.getColor(R.color.textColorTertiary)) {
                                    // Each row is the label in tertiary color immediately followed
                                    // by the value in primary color; a null label or value is
                                    // appended as an empty string.
                                    append(it.paramName ?: "")
                                }
                                color(AppContextHolder.getColor(R.color.textColorPrimary)) {
                                    append(it.value ?: "")
                                }
                            },
                            toolTipText = it.toolTipInfo?.text
                    ))
                }
                // Subtitle text is secondary color followed by subText in tertiary color at 0.8 of
                // the base size.
                val campaignInfoSpannableSb = SpannableStringBuilder().apply {
                    color(AppContextHolder.getColor(R.color.textColorSecondary)) { append(it.subtitle?.text ?: "") }
                    color(AppContextHolder.getColor(R.color.textColorTertiary)) {
                        relativeSize(0.8f) { append(it.subtitle?.subText ?: "") }
                    }
                }
                // The section is added already expanded, with the chevron icon on the right and
                // the title, possibly empty, as its sectionId.
                adBillItems.add(ExpandableTitleData(
                        sectionId = nullToEmpty(it.title),
                        isExpanded = true,
                        noMarginBetweenAdjacentChildren = false,
                        expandBasedOnClick = false,
                        title = SimpleStringModel(title = it.title ?: "",
                                textSize = billInfoRowBuilder.titleTextSize,
                                fullWidth = false,
                                showDivider = false,
                                fontStyle = 600,
                                nextLineIndent = true)
                                .also {
                                    it.setLayoutConfig(billInfoRowBuilder.titleLayoutConfig)
                                },
                        subtitle = SimpleStringModel(title = campaignInfoSpannableSb,
                                textSize = billInfoRowBuilder.bodyTextSize,
                                fullWidth = false,
                                showDivider = false,
                                fontStyle = 500,
                                nextLineIndent = true)
                                .also { it.setLayoutConfig(billInfoRowBuilder.bodyLayoutConfig) },
                        data = campaignInfoItems,
                        leftIconFontUnicode = null,
                        rightIconFontUnicode = AppContextHolder.getString(R.string.iconfont_chevron_down_large)
                ))
                // Added directly after the section with the same id derived from the title,
                // matching the entity section further down.
                adBillItems.add(DummyViewData2(id = nullToEmpty(it.title)))

                // A null or blank insight adds no banner; otherwise the text goes through the
                // builder's markdown parser with defaultIconSize 1 and gets a bulb icon.
                it.insightText?.takeIf { text -> text.isNotBlank() }?.let {
                  adBillItems.add(TitleData(
                      titleData = TextData(
                          text = billInfoRowBuilder.markdownParser.parse(it, defaultIconSize = 1),
                          textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                          textColor = AppContextHolder.getColor(R.color.info_text_color),
                          iconData = IconData(
                              textSize = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_primary_large),
                              textColor = AppContextHolder.getColor(R.color.info_text_color),
                              iconFont = AppContextHolder.getString(R.string.iconfont_idea_bulb_fill),
                          ),
                          drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                      ),
                      layoutConfigData = LayoutConfigData.Presets.createMarginsAndPaddings(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                          .apply {
                              // Overrides only the top margin of the preset, leaving its
                              // base-spacing margins and paddings on the other sides.
                              marginTop = R.dimen.sushi_spacing_femto
                          },
                  ).apply {
                    // Rounded background applied after construction, using a color resource from
                    // the feature-promos module.
                    bgConfig = BgConfigData(
                        color = AppContextHolder.getColor(com.application.services.partner.zmfeaturepromos.R.color.insights_text_bg_color),
                        radius = R.dimen.sushi_corner_radius
                    )
                  })
                }
            }

            // Ads Bill Details Data
            val selectedAdBillV2 = it.adBillDetailsV2?.firstOrNull { adBillDetailsV2 -> adBillDetailsV2.paymentTypeCode == billInfoRowBuilder.spanCount } ?: it.adCostDetails
            // The V2 entry whose paymentTypeCode equals spanCount wins; for example, with
            // spanCount 2 and entries coded 1 and 2, the second is used. With no match,
            // adCostDetails is used, and if that is also null no cost rows are added.
            selectedAdBillV2?.let {
                // Rows come back from the builder and are appended in the order it returns them.
                costData = billInfoRowBuilder.curateCostInfo(it)
                adBillItems.addAll(costData)
            }

            it.entityInfo?.let {
                val entityInfo = it.expandedInfo ?: emptyList()
                // A null expandedInfo becomes an empty list before being passed to the builder.
                val entityInfoItems = billInfoRowBuilder.buildEntityInfoRVItems(entityInfo)
                // A default-height spacer separates this section from the cost rows.
                adBillItems.add(SpaceVRModel())
                adBillItems.add(ExpandableTitleData(
                        sectionId = nullToEmpty(it.title),
                        isExpanded = true,
                        noMarginBetweenAdjacentChildren = false,
                        expandBasedOnClick = false,
                        title = SimpleStringModel(title = it.title ?: "",
                                textSize = billInfoRowBuilder.titleTextSize,
                                fullWidth = false,
                                showDivider = false,
                                fontStyle = 600,
                                nextLineIndent = true)
                                .also {
                                    it.setLayoutConfig(billInfoRowBuilder.titleLayoutConfig)
                                },
                        subtitle = SimpleStringModel(title = SpannableStringBuilder().apply {
                            color(AppContextHolder.getColor(R.color.textColorSecondary)) { append(it.subtitle?.text ?: "") }
                            color(AppContextHolder.getColor(R.color.textColorTertiary)) {
                                relativeSize(0.8f) { append(it.subtitle?.subText ?: "") }
                            }
                        }, textSize = billInfoRowBuilder.bodyTextSize,
                                fullWidth = false,
                                showDivider = false,
                                fontStyle = 500,
                                nextLineIndent = true)
                                .also { it.setLayoutConfig(billInfoRowBuilder.bodyLayoutConfig) },
                        data = entityInfoItems,
                        leftIconFontUnicode = null,
                        rightIconFontUnicode = AppContextHolder.getString(R.string.iconfont_chevron_down_large)))
                adBillItems.add(DummyViewData2(id = nullToEmpty(it.title)))
            }

            // Payment data
            it.paymentInfo?.let {
                // Spacer, then a single payment row that carries the section title, the builder's
                // item list and its header text.
                adBillItems.add(SpaceVRModel())
                val paymentModeItemsPair = billInfoRowBuilder
                        .curatePaymentModeItems(it.paymentMethods)
                // The pair's first value is the header text and its second value is the list of
                // mode items.
                paymentModeHeaderText = paymentModeItemsPair.first
                adBillItems.add(PaymentModeRvData(it.title, paymentModeItemsPair.second, paymentModeHeaderText))
            }
            // Added only when auto-renew data exists; its rows come from the builder's
            // adsUtilCurator.
            it.autoRenewData?.let {
                adBillItems.add(SpaceVRModel())
                adBillItems.addAll(billInfoRowBuilder.adsUtilCurator.buildAutoRenewItems(it))
            }
            it.adContract?.let {
                // The toast text is returned to the caller alongside the rows rather than shown
                // here.
                errorToast = it.errorToast
                adBillItems.add(SpaceVRModel())
                // The contract checkbox starts checked, and its link text is limited to one line.
                adBillItems.add(CheckableLinkRVData(
                        sectionId = "",
                        title = it.text,
                        subTitle = it.textContract,
                        isLinkClickable = true,
                        extraText = it.extraText,
                        maxLinesText = 1,
                        clickUrl = it.deeplink,
                        isChecked = true))
            }
            it.extraInfo?.let {
                // Blue 500 is the fallback color when the response gives no usable color string.
                var textColor = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                it.textColor?.takeIf { it.isNotBlank() }?.let {
                    // Color.parseColor throws on strings it cannot read, such as a bare word that
                    // is not a known color name; the catch keeps the blue fallback instead of
                    // failing the whole build.
                    try {
                        textColor = Color.parseColor(it)
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                // A null or blank text leaves extraAdsInfoData null even when a color was parsed.
                it.text?.takeIf { it.isNotBlank() }?.let {
                    extraAdsInfoData = AdsColoredText(it, textColor)
                }
            }
        }
        // Row order in the list is exactly the order of the sections above.
        return BillingInfoData(adBillItems, extraAdsInfoData, errorToast)
    }

}
