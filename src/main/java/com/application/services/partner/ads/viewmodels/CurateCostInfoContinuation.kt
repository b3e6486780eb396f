/*
 * Builds the recycler rows for one expandable cost section of the billing screen. Rows come in
 * order: a DummyViewData2 marker keyed by the title, a space, the expandable header, the bill rows
 * when expanded, then a closing marker with the same key. The curator supplies the bill rows, text
 * sizes and layout configs. The header keeps the expanded state of the passed viewData, so
 * rebuilding the list leaves an opened section open.
 */
package com.application.services.partner.ads.viewmodels

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdExpandableInfo
import com.application.services.partner.promos.viewrenderers.ExpandableTitleData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2

class CurateCostInfoContinuation(
    private val info: AdExpandableInfo,
    private val curator: AdsCreateBillingCurator,
    private val viewData: ExpandableTitleData?
) {
    suspend fun invoke(): MutableList<Any?> {
        val list = mutableListOf<Any?>()
        list.add(
            DummyViewData2(
                id = ListUtils2.nullToEmpty(info.title)
            )
        )

        // The bill rows are always built, because the header carries them in rvDataList even when
        // they are not added inline below.
        val rows = curator.buildBillRows(info.expandedInfo ?: emptyList())
        list.add(SpaceVRModel())

        val subtitle = SpannableStringBuilder()
        val color = AppContextHolder.getColor(R.color.textColorSecondary)
        val span: ForegroundColorSpan = ForegroundColorSpan(color)
        // The subtitle text gets the secondary color; a missing subtitle appends nothing, so the
        // span covers zero characters.
        var startIndex = subtitle.length
        subtitle.append((info.subtitle?.text ?: ""))
        subtitle.setSpan(span, startIndex, subtitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val color2 = AppContextHolder.getColor(R.color.textColorTertiary)
        val span2: ForegroundColorSpan = ForegroundColorSpan(color2)
        startIndex = subtitle.length
        val span3: RelativeSizeSpan = RelativeSizeSpan(0.8f)
        // The subText is appended right after the text and styled at 80% size in the tertiary
        // color, e.g. text "500" and subText " per day" put both spans on characters 3 to 11.
        startIndex = subtitle.length
        subtitle.append(info.subtitle?.subText ?: "")
        subtitle.setSpan(span3, startIndex, subtitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        subtitle.setSpan(span2, startIndex, subtitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // With no earlier viewData the section starts collapsed.
        val expanded = viewData?.isExpanded ?: false
        list.add(
            ExpandableTitleData(
                headerId = ListUtils2.nullToEmpty(info.title),
                isExpandable = true,
                isExpanded = expanded,
                isExpandedByDefault = false,
                rvDataList = rows,
                title = SimpleStringModel(
                    data = info.title ?: "",
                    textSize = curator.titleTextSize,
                    fontWeight = 600,
                    needHtmlParsing = true
                ).apply {
                    setLayoutConfig(curator.titleLayoutConfig)
                },
                subtitle = SimpleStringModel(
                    data = subtitle,
                    textSize = curator.bodyTextSize,
                    fontWeight = 500,
                    needHtmlParsing = true
                ).apply {
                    setLayoutConfig(curator.bodyLayoutConfig)
                },
                payload = null,
                expandableIconFont = AppContextHolder.getString(R.string.iconfont_chevron_down_large)
            )
        )

        // Only an expanded section shows its bill rows inline after the header.
        if (expanded) list.addAll(rows)
        list.add(
            DummyViewData2(
                id = ListUtils2.nullToEmpty(info.title)
            )
        )
        return list
    }
}
