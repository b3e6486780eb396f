package com.application.services.partner.ads.viewmodels

import android.text.SpannableStringBuilder
import androidx.core.text.color
import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.DetailInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsCreateStatusInfoResponse
import com.application.services.partner.ads.viewrenderers.AdCampaignCreationStatusRVData
import com.application.services.partner.ads.viewrenderers.TextWithToolTipModel
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The campaign creation status page's curator: the status card (payment state, texts, the ad's
 * summary with its detail lines) and the page's action buttons.
 */
class AdCreateStatusInfoCurator {

    /**
     * The summary's detail lines: each a label in the tertiary colour followed by its value in the
     * primary colour, with its tooltip, and a small gap between lines.
     */
    fun buildDetailRows(details: List<DetailInfo>?): List<ListItem> {
        val rows = ArrayList<ListItem>()
        details?.filterNotNull()?.forEachIndexed { index, detail ->
            if (index > 0) {
                rows.add(SpaceVRModel(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
            }
            val text = SpannableStringBuilder().apply {
                color(AppContextHolder.getColor(R.color.textColorTertiary)) { append(detail.paramName.orEmpty()) }
                color(AppContextHolder.getColor(R.color.textColorPrimary)) { append(detail.value.orEmpty()) }
            }
            rows.add(TextWithToolTipModel(text, toolTipText = detail.toolTipText?.text))
        }
        return rows
    }
}

/**
 * The status page of [response]: its status card (none without layout info) and the summary's
 * action buttons.
 */
fun curateAdsCreateStatus(
    response: AdsCreateStatusInfoResponse,
    curator: AdCreateStatusInfoCurator,
): Pair<List<ListItem>, List<SushiButtonConfigs>> {
    val layout = response.data?.layoutInfo ?: return Pair(emptyList(), emptyList())
    val summary = layout.statusSummaryDetail
    val card = AdCampaignCreationStatusRVData(
        title = layout.title,
        paymentState = layout.paymentStatus,
        subTitleText = layout.statusSubtitle,
        subTitleInfoText = layout.statusInfoText,
        adSummaryTitle = summary?.title,
        adSummaryClickableText = summary?.clickableInfo,
        basicDetails = curator.buildDetailRows(summary?.adDetails),
        pendingDeeplink = layout.redirectDeeplink,
    )
    return Pair(listOf(card), summary?.actionButtions?.filterNotNull().orEmpty())
}
