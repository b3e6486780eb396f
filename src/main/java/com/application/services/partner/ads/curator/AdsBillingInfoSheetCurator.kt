package com.application.services.partner.ads.curator

import com.application.services.partner.R
import com.application.services.partner.ads.models.network.ads.createads.AdsTextType
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The rows of the billing info sheet (a billing row's "know more"): one title row per info line of
 * the page, its text over its sub text.
 */
class AdsBillingInfoSheetCurator {

    fun curateBillingInfoSheetRv(pageInfos: List<AdsTextType?>?): List<ListItem> =
        pageInfos?.filterNotNull()?.filter { !it.text.isNullOrBlank() || !it.subText.isNullOrBlank() }?.map { info ->
            TitleData(
                title = TextData(
                    text = info.text.orEmpty(),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600
                ),
                subtitle = info.subText?.takeIf { it.isNotBlank() }?.let {
                    TextData(
                        text = it,
                        textColor = AppContextHolder.getColor(R.color.textColorSecondary)
                    )
                }
            )
        }.orEmpty()
}
